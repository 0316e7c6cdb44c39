/*
 * Yields the String key for OtpVerificationViewModel from its KeyModule. The factory is stateless,
 * so create() always returns the same instance from InstanceHolder. get() and the static provide()
 * give the same result.
 */
package com.solbetor.platform.ui.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() raises an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(OtpVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM runs this class's initializer once, on the first create() call, so exactly one factory
   * instance exists.
   */
  public static final class InstanceHolder {
    private static final OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Returns the String key for OtpVerificationSuccessViewModel from its KeyModule. The factory has
 * no fields, so create() hands out one shared instance held in InstanceHolder. get() just
 * delegates to the static provide().
 */
package com.solbetor.platform.ui.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OtpVerificationSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpVerificationSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() yields null, so every key this factory returns is non-null.
    return Preconditions.checkNotNullFromProvides(OtpVerificationSuccessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, and the JVM's one-time class
   * initialization means all callers see that single object.
   */
  public static final class InstanceHolder {
    private static final OtpVerificationSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpVerificationSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

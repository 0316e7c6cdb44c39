/*
 * Supplies the String key for OtpSelectionViewModel, taken from KeyModule.provide(). The factory
 * holds no state, so create() always returns one shared instance. Both get() and the static
 * provide() return the value produced by the same path.
 */
package com.solbetor.platform.ui.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OtpSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning, so a null from KeyModule.provide()
    // never reaches the caller as a key.
    return Preconditions.checkNotNullFromProvides(OtpSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and the JVM initializes a
   * class once, so every caller gets the same object.
   */
  public static final class InstanceHolder {
    private static final OtpSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

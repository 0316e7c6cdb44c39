/*
 * Returns the String from VerifyPhoneNumberViewModel_HiltModules.KeyModule.provide() through the
 * Dagger Factory interface. get() only forwards to the static provide().
 */
package com.solbetor.platform.ui.profile.phonenumber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VerifyPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(VerifyPhoneNumberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, the first time INSTANCE is read, so create() always
   * returns the same factory.
   */
  public static final class InstanceHolder {
    private static final VerifyPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

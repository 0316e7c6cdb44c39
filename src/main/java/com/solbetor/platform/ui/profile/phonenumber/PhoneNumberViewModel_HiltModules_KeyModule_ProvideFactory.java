/*
 * Makes the String returned by PhoneNumberViewModel_HiltModules.KeyModule.provide() available as a
 * Dagger Factory, with get() delegating to the static provide().
 */
package com.solbetor.platform.ui.profile.phonenumber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(PhoneNumberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized once on first access to INSTANCE, so every create() call shares one
   * factory object.
   */
  public static final class InstanceHolder {
    private static final PhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Returns the String key for ProfileChangeAddressViewModel from its KeyModule. The factory has no
 * fields, so create() always gives out the single instance held by InstanceHolder. get() and the
 * static provide() run the same path.
 */
package com.solbetor.platform.ui.profile.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if KeyModule.provide() returns null, so a null key never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(ProfileChangeAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating INSTANCE until create() first runs, and the JVM initializes the
   * class only once, so there is just one instance.
   */
  public static final class InstanceHolder {
    private static final ProfileChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileChangeAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

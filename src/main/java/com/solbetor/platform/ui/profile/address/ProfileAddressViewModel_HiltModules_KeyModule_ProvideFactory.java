/*
 * Provides the String key for ProfileAddressViewModel from its KeyModule. The factory carries no
 * state, so create() returns one shared instance from InstanceHolder. get() just forwards to the
 * static provide().
 */
package com.solbetor.platform.ui.profile.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from KeyModule.provide() with an exception, so
    // callers only ever get a non-null key.
    return Preconditions.checkNotNullFromProvides(ProfileAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first loads this holder, and the JVM's once-only class
   * initialization keeps it to a single object.
   */
  public static final class InstanceHolder {
    private static final ProfileAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

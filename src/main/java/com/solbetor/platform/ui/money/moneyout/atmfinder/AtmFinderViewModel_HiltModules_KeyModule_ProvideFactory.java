/*
 * Serves, as a Dagger Factory of String, the value of the KeyModule provide method for
 * AtmFinderViewModel. create returns one shared instance.
 */
package com.solbetor.platform.ui.money.moneyout.atmfinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AtmFinderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AtmFinderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AtmFinderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on the first call to create.
   */
  public static final class InstanceHolder {
    private static final AtmFinderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AtmFinderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Provides the String from ReplaceCardViewModel_HiltModules.KeyModule.provide through a stateless
 * Factory whose get forwards to the static provide method.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ReplaceCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReplaceCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReplaceCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single factory is built when create first loads this holder class, and class
   * initialization guarantees it is built only once.
   */
  public static final class InstanceHolder {
    private static final ReplaceCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplaceCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

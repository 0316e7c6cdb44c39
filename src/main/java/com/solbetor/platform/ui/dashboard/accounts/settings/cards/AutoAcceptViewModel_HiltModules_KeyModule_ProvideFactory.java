/*
 * Exposes the String from AutoAcceptViewModel_HiltModules.KeyModule.provide as a stateless
 * Factory, with a static provide method that get forwards to.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AutoAcceptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutoAcceptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance held by InstanceHolder, since the factory has no fields and
    // needs no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AutoAcceptViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AutoAcceptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoAcceptViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

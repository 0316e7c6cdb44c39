/*
 * Returns the String produced by ReplaceCardSubmitViewModel_HiltModules.KeyModule.provide, through
 * the Factory get method or the static provide method. create returns one shared factory.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ReplaceCardSubmitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReplaceCardSubmitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises a NullPointerException here, so the result is never
    // null.
    return Preconditions.checkNotNullFromProvides(ReplaceCardSubmitViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ReplaceCardSubmitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplaceCardSubmitViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

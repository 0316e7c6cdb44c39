/*
 * Supplies the String returned by FreezeCardViewModel_HiltModules.KeyModule.provide through get or
 * the static provide method.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FreezeCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FreezeCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wrapping the call in checkNotNullFromProvides turns a null result into a
    // NullPointerException at this point rather than later where the value is used.
    return Preconditions.checkNotNullFromProvides(FreezeCardViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final FreezeCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreezeCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

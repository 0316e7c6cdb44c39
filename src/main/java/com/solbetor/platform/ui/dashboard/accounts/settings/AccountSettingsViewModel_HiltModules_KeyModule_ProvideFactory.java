/*
 * Yields the String returned by AccountSettingsViewModel_HiltModules.KeyModule.provide. get and
 * the static provide method give the same value, and create hands out one shared factory object.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method becomes an immediate NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(AccountSettingsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

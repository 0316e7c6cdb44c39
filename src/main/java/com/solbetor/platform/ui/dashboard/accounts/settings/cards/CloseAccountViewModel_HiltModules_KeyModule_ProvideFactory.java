/*
 * Provides the String returned by CloseAccountViewModel_HiltModules.KeyModule.provide, through
 * either the Factory interface or the static provide method.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The wrapped call rejects a null result with a NullPointerException, so get and provide
    // return only non-null strings.
    return Preconditions.checkNotNullFromProvides(CloseAccountViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloseAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Provides, as a stateless Dagger Factory of String, the value of
 * AccountClosedViewModel_HiltModules.KeyModule.provide(). create() returns one shared instance.
 */
package com.solbetor.platform.ui.login.accountclosed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountClosedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountClosedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the key module makes checkNotNullFromProvides throw NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(AccountClosedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AccountClosedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountClosedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Returns the String from AccountsViewModel_HiltModules.KeyModule.provide, through either the
 * Factory get method or the static provide method that get delegates to.
 */
package com.solbetor.platform.ui.dashboard.accounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating the shared factory until create first touches it. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  public static final class InstanceHolder {
    private static final AccountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

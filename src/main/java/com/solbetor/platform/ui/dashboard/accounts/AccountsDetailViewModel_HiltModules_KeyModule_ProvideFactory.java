/*
 * Supplies a single String value taken from AccountsDetailViewModel_HiltModules.KeyModule.provide,
 * available through the Factory get method or the static provide method.
 */
package com.solbetor.platform.ui.dashboard.accounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null string.
    return Preconditions.checkNotNullFromProvides(AccountsDetailViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AccountsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountsDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Hands Dagger the string key from TransactionsViewModel_HiltModules.KeyModule.provide through a
 * single shared, stateless factory. get and the static provide return the same value.
 */
package com.solbetor.platform.ui.dashboard.transactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method is turned into a NullPointerException here rather than
    // being passed on.
    return Preconditions.checkNotNullFromProvides(TransactionsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final TransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

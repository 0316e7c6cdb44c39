/*
 * Serves, as a Dagger Factory of String, the value of the KeyModule provide method for
 * SendMoneyListContactsViewModel. get delegates to the static provide.
 */
package com.solbetor.platform.ui.money.moneyout.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the key is never null.
    return Preconditions.checkNotNullFromProvides(SendMoneyListContactsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder that keeps a single factory for every create call.
   */
  public static final class InstanceHolder {
    private static final SendMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

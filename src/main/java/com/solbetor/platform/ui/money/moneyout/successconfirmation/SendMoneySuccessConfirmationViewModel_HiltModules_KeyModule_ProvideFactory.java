/*
 * Supplies the String from SendMoneySuccessConfirmationViewModel_HiltModules.KeyModule.provide()
 * through the Factory interface, using one shared stateless instance returned by create().
 */
package com.solbetor.platform.ui.money.moneyout.successconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Static so it can be called without a factory instance; the null check runs on each call and
    // throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SendMoneySuccessConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final SendMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Serves, as a Dagger Factory of String, the value of the KeyModule provide method tied to
 * RequestMoneySuccessConfirmationViewModel. Both get and create go through static members, and no
 * state is kept besides the shared instance.
 */
package com.solbetor.platform.ui.money.moneyin.successconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RequestMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands a null key to callers.
    return Preconditions.checkNotNullFromProvides(RequestMoneySuccessConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RequestMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestMoneySuccessConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

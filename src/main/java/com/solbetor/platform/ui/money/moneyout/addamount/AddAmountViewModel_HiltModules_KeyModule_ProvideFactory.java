/*
 * Serves, as a Dagger Factory of String, the value of the KeyModule provide method for
 * AddAmountViewModel. One shared instance comes from create.
 */
package com.solbetor.platform.ui.money.moneyout.addamount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AddAmountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddAmountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method causes a NullPointerException here instead of a null key being
    // returned.
    return Preconditions.checkNotNullFromProvides(AddAmountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built once, when create first touches this class.
   */
  public static final class InstanceHolder {
    private static final AddAmountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAmountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

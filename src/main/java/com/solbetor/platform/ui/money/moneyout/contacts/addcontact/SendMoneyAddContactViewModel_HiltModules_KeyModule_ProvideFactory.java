/*
 * Serves, as a Dagger Factory of String, the value of the KeyModule provide method for
 * SendMoneyAddContactViewModel. create returns one shared instance.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.addcontact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendMoneyAddContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendMoneyAddContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returns null, a NullPointerException is thrown here instead of a null
    // being passed on.
    return Preconditions.checkNotNullFromProvides(SendMoneyAddContactViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create first uses this holder class.
   */
  public static final class InstanceHolder {
    private static final SendMoneyAddContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMoneyAddContactViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

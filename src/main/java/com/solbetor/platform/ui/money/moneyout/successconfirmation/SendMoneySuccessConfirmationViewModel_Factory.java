/*
 * Creates SendMoneySuccessConfirmationViewModel, whose constructor takes no arguments, so the
 * factory holds no providers and one shared factory from create() suffices; every get() still
 * returns a new view model.
 */
package com.solbetor.platform.ui.money.moneyout.successconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendMoneySuccessConfirmationViewModel_Factory implements Factory<SendMoneySuccessConfirmationViewModel> {
  @Override
  public SendMoneySuccessConfirmationViewModel get() {
    return newInstance();
  }

  public static SendMoneySuccessConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendMoneySuccessConfirmationViewModel newInstance() {
    return new SendMoneySuccessConfirmationViewModel();
  }

  /**
   * Loaded only when create() first reads INSTANCE, so the shared factory is built lazily.
   */
  public static final class InstanceHolder {
    private static final SendMoneySuccessConfirmationViewModel_Factory INSTANCE = new SendMoneySuccessConfirmationViewModel_Factory();

    private InstanceHolder() {}
  }
}

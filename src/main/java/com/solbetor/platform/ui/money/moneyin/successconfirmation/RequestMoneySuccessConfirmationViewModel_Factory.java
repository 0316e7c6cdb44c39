/*
 * Builds a RequestMoneySuccessConfirmationViewModel for Dagger through the Factory interface. The
 * view model takes no dependencies, so get and newInstance both end in its no-argument
 * constructor.
 */
package com.solbetor.platform.ui.money.moneyin.successconfirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RequestMoneySuccessConfirmationViewModel_Factory implements Factory<RequestMoneySuccessConfirmationViewModel> {
  @Override
  public RequestMoneySuccessConfirmationViewModel get() {
    return newInstance();
  }

  public static RequestMoneySuccessConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestMoneySuccessConfirmationViewModel newInstance() {
    return new RequestMoneySuccessConfirmationViewModel();
  }

  /**
   * Holds one shared factory, which the JVM creates when this holder class is first used, so every
   * call to create returns that same instance.
   */
  public static final class InstanceHolder {
    private static final RequestMoneySuccessConfirmationViewModel_Factory INSTANCE = new RequestMoneySuccessConfirmationViewModel_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies CreateSubAccountSuccessViewModel instances to Dagger through one shared factory object.
 * The view model needs no dependencies, so get just delegates to newInstance, and every create
 * call returns the same holder-held factory.
 */
package com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CreateSubAccountSuccessViewModel_Factory implements Factory<CreateSubAccountSuccessViewModel> {
  @Override
  public CreateSubAccountSuccessViewModel get() {
    return newInstance();
  }

  public static CreateSubAccountSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateSubAccountSuccessViewModel newInstance() {
    return new CreateSubAccountSuccessViewModel();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE, and JVM
   * class initialization guarantees it is built once.
   */
  public static final class InstanceHolder {
    private static final CreateSubAccountSuccessViewModel_Factory INSTANCE = new CreateSubAccountSuccessViewModel_Factory();

    private InstanceHolder() {}
  }
}

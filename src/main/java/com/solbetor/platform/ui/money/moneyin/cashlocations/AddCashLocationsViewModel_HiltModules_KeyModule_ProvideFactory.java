/*
 * Supplies the String returned by AddCashLocationsViewModel_HiltModules.KeyModule.provide() and
 * fails with a NullPointerException if that method returns null. The factory holds no state, so
 * create() hands out one shared instance kept in InstanceHolder.
 */
package com.solbetor.platform.ui.money.moneyin.cashlocations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AddCashLocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCashLocationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCashLocationsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first touched by create().
     */
    private static final AddCashLocationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCashLocationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

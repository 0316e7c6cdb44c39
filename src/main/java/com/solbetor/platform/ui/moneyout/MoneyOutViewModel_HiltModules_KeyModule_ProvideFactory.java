/*
 * Exposes the String from MoneyOutViewModel_HiltModules.KeyModule.provide() as a Factory, with
 * create() returning the single shared instance held by the nested InstanceHolder.
 */
package com.solbetor.platform.ui.moneyout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MoneyOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoneyOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Not cached: each get() calls the module method again and rejects a null result with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MoneyOutViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MoneyOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoneyOutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

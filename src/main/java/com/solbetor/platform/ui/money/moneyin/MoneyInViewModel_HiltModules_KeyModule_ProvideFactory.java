/*
 * Supplies the String key for MoneyInViewModel by delegating to
 * MoneyInViewModel_HiltModules.KeyModule. Because the factory has no fields, create() hands out a
 * single shared instance.
 */
package com.solbetor.platform.ui.money.moneyin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MoneyInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoneyInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from KeyModule.provide() into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MoneyInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first create() call, which gives a lazily built, thread-safe
   * singleton.
   */
  public static final class InstanceHolder {
    private static final MoneyInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoneyInViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

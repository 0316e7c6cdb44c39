/*
 * Provides the String key for MoneyHelpViewModel by calling
 * MoneyHelpViewModel_HiltModules.KeyModule.provide(). There is no state, so create() returns one
 * shared instance.
 */
package com.solbetor.platform.ui.money.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MoneyHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoneyHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() causes a NullPointerException here and is not returned as a
    // key.
    return Preconditions.checkNotNullFromProvides(MoneyHelpViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the singleton until create() is first called, and the JVM's class
   * initialization keeps that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final MoneyHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoneyHelpViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

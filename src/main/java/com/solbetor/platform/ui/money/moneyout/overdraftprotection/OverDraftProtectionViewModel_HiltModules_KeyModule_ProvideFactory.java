/*
 * Supplies the String from OverDraftProtectionViewModel_HiltModules.KeyModule.provide() via the
 * Factory interface; create() hands out one shared instance since the factory keeps no state.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OverDraftProtectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OverDraftProtectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OverDraftProtectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lets the JVM create INSTANCE lazily and exactly once, on first use of create(), with class
   * initialization making that thread-safe.
   */
  public static final class InstanceHolder {
    private static final OverDraftProtectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverDraftProtectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Exposes the String from OverDraftProtectionStatusViewModel_HiltModules.KeyModule.provide() as a
 * Factory; the class has no state, so create() returns one shared instance.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OverDraftProtectionStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OverDraftProtectionStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The module is called on every request rather than cached, and a null result raises a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OverDraftProtectionStatusViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final OverDraftProtectionStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverDraftProtectionStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

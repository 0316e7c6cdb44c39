/*
 * Hands out the String from FeeSummaryViewModel_HiltModules.KeyModule.provide. The factory holds
 * no state, so create returns one shared instance.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FeeSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeeSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FeeSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder whose field is set up on the first use of create.
   */
  public static final class InstanceHolder {
    private static final FeeSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

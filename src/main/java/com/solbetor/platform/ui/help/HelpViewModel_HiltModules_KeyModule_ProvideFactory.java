/*
 * Supplies the string key from HelpViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String. create always returns the same stateless instance kept in the nested holder.
 */
package com.solbetor.platform.ui.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(HelpViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final HelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

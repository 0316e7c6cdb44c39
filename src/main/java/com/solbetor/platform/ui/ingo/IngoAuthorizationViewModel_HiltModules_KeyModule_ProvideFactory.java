/*
 * Supplies, as a Dagger Factory of String, the value returned by
 * IngoAuthorizationViewModel_HiltModules.KeyModule.provide(). The factory has no state, so
 * create() always returns one shared instance.
 */
package com.solbetor.platform.ui.ingo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class IngoAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IngoAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the key module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(IngoAuthorizationViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final IngoAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IngoAuthorizationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Wraps the string key from VerifyEmailViewModel_HiltModules.KeyModule.provide in a Dagger Factory
 * of String. create always returns one holder-owned instance, since the factory keeps no state.
 */
package com.solbetor.platform.ui.email.verify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Preconditions rejects a null key by throwing instead of returning it.
    return Preconditions.checkNotNullFromProvides(VerifyEmailViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

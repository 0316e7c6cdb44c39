/*
 * Exposes the key from EulaViewModel_HiltModules.KeyModule.provide to Dagger as a Factory of
 * String. The factory is stateless, so create reuses a single holder-held instance.
 */
package com.solbetor.platform.ui.eula;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EulaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EulaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Preconditions.checkNotNullFromProvides throws if the module method returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(EulaViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EulaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EulaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

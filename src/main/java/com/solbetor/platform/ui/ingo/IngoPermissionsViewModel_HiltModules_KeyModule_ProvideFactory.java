/*
 * Exposes the String from IngoPermissionsViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory. Because it holds no state, create() returns a single shared instance of it.
 */
package com.solbetor.platform.ui.ingo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class IngoPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IngoPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IngoPermissionsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder is initialized on first access, and only once, even when create() is called
     * concurrently.
     */
    private static final IngoPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IngoPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Provides, as a Dagger Factory of String, the key returned by
 * ErrorViewModel_HiltModules.KeyModule.provide. One stateless factory object is shared through the
 * lazily loaded holder.
 */
package com.solbetor.platform.ui.error;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returned null, this check would throw a NullPointerException, so no
    // null key is ever handed out.
    return Preconditions.checkNotNullFromProvides(ErrorViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

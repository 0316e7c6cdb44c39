/*
 * Exposes the non-null String from SessionTimeoutViewModel_HiltModules.KeyModule.provide() through
 * the Factory interface, using a single lazily created factory instance.
 */
package com.solbetor.platform.ui.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionTimeoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SessionTimeoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call; INSTANCE is built when the JVM first initializes
    // InstanceHolder, which happens on the first call here.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SessionTimeoutViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final SessionTimeoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionTimeoutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

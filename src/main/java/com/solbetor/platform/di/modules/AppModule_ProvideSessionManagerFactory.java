/*
 * Supplies a SessionManager by resolving Android SharedPreferences from preferencesProvider and
 * passing them to AppModule.provideSessionManager.
 */
package com.solbetor.platform.di.modules;

import android.content.SharedPreferences;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideSessionManagerFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionManager get() {
    // Preferences are taken from the provider only when get() runs, so constructing the factory
    // resolves nothing.
    return provideSessionManager(module, preferencesProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideSessionManagerFactory(module, preferencesProvider);
  }

  public static SessionManager provideSessionManager(AppModule module,
      SharedPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // either yields a SessionManager or throws.
    return Preconditions.checkNotNullFromProvides(module.provideSessionManager(preferences));
  }
}

/*
 * Supplies a HeaderInterceptor built from two dependencies, a SessionManager and
 * SharedPreferences. Both are resolved from providers when get() runs and passed to
 * AppModule.provideHeaderInterceptor. The static provideHeaderInterceptor is the shared path:
 * get() feeds it freshly resolved values, and other code may call it directly with instances it
 * already holds.
 */
package com.solbetor.platform.di.modules;

import android.content.SharedPreferences;

import com.solbetor.platform.api.HeaderInterceptor;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final AppModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideHeaderInterceptorFactory(AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Arguments resolve left to right, session manager before preferences, matching the parameter
    // order of provideHeaderInterceptor. Swapping the two providers in create would pass
    // mismatched types and fail to compile.
    return provideHeaderInterceptor(module, sessionManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideHeaderInterceptorFactory create(AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideHeaderInterceptorFactory(module, sessionManagerProvider, sharedPreferencesProvider);
  }

  public static HeaderInterceptor provideHeaderInterceptor(AppModule module,
      SessionManager sessionManager, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideHeaderInterceptor(sessionManager, preferences));
  }
}

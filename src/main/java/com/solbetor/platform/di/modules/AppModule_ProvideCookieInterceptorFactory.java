/*
 * Supplies a CookieInterceptor by resolving a SessionManager from its provider and passing it to
 * AppModule.provideCookieInterceptor. The instance method get() resolves that dependency each time
 * it is called. Callers that already hold a SessionManager can use the static
 * provideCookieInterceptor and skip the provider.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.CookieInterceptor;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvideCookieInterceptorFactory implements Factory<CookieInterceptor> {
  private final AppModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public AppModule_ProvideCookieInterceptorFactory(AppModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CookieInterceptor get() {
    // The SessionManager is fetched at call time, not in the constructor, so building the factory
    // does not build its dependency.
    return provideCookieInterceptor(module, sessionManagerProvider.get());
  }

  public static AppModule_ProvideCookieInterceptorFactory create(AppModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new AppModule_ProvideCookieInterceptorFactory(module, sessionManagerProvider);
  }

  public static CookieInterceptor provideCookieInterceptor(AppModule module,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCookieInterceptor(sessionManager));
  }
}

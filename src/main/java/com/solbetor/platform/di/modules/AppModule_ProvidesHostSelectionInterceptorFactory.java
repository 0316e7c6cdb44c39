/*
 * Supplies a HostSelectionInterceptor by resolving an EnvironmentManager from its provider and
 * passing it to AppModule.providesHostSelectionInterceptor. The Retrofit factory in this package
 * also takes an EnvironmentManager, through its own provider field.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.HostSelectionInterceptor;
import com.solbetor.platform.util.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_ProvidesHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final AppModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AppModule_ProvidesHostSelectionInterceptorFactory(AppModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    // The EnvironmentManager is resolved when get() runs, not when the factory is built, and the
    // factory does not keep it afterwards.
    return providesHostSelectionInterceptor(module, environmentManagerProvider.get());
  }

  public static AppModule_ProvidesHostSelectionInterceptorFactory create(AppModule module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AppModule_ProvidesHostSelectionInterceptorFactory(module, environmentManagerProvider);
  }

  public static HostSelectionInterceptor providesHostSelectionInterceptor(AppModule module,
      EnvironmentManager environmentManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null interceptor.
    return Preconditions.checkNotNullFromProvides(module.providesHostSelectionInterceptor(environmentManager));
  }
}

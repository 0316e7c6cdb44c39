/*
 * Supplies a DashboardService by resolving a Retrofit from retrofitProvider and passing it to
 * AppModule.providesDashboardService.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.DashboardService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvidesDashboardServiceFactory implements Factory<DashboardService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesDashboardServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardService get() {
    // The Retrofit dependency is resolved only when get() runs, so the factory can exist before
    // any Retrofit is built.
    return providesDashboardService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesDashboardServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesDashboardServiceFactory(module, retrofitProvider);
  }

  public static DashboardService providesDashboardService(AppModule module, Retrofit retrofit) {
    // A null DashboardService from the module is rejected with a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDashboardService(retrofit));
  }
}

/*
 * Supplies an OnboardingService by resolving a Retrofit from retrofitProvider and passing it to
 * AppModule.provideOnboardingServiceService.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.OnboardingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideOnboardingServiceServiceFactory implements Factory<OnboardingService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideOnboardingServiceServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingService get() {
    // Retrofit is resolved on each call rather than in the constructor, so the factory can be
    // created before any Retrofit instance is built.
    return provideOnboardingServiceService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideOnboardingServiceServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideOnboardingServiceServiceFactory(module, retrofitProvider);
  }

  public static OnboardingService provideOnboardingServiceService(AppModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service from the module into a NullPointerException,
    // so callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingServiceService(retrofit));
  }
}

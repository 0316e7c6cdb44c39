/*
 * Supplies a FeaturesService by taking a Retrofit from its provider and passing it to
 * AppModule.provideFeatureService. The factory holds no state besides the module and that
 * provider.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.FeaturesService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideFeatureServiceFactory implements Factory<FeaturesService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFeatureServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturesService get() {
    // Each get() asks retrofitProvider again and calls the module again. The factory keeps no copy
    // of the result, so any reuse depends on how the provider is wired.
    return provideFeatureService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideFeatureServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFeatureServiceFactory(module, retrofitProvider);
  }

  public static FeaturesService provideFeatureService(AppModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureService(retrofit));
  }
}

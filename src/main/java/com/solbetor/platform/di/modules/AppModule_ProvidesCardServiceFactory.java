/*
 * Supplies a CardService by resolving a Retrofit from retrofitProvider and passing it to
 * AppModule.providesCardService.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.CardService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvidesCardServiceFactory implements Factory<CardService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesCardServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardService get() {
    // Each call resolves Retrofit again and calls the module again. This factory caches neither.
    return providesCardService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesCardServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesCardServiceFactory(module, retrofitProvider);
  }

  public static CardService providesCardService(AppModule module, Retrofit retrofit) {
    // Callers that already have a Retrofit can use this static method directly and still get the
    // null check.
    return Preconditions.checkNotNullFromProvides(module.providesCardService(retrofit));
  }
}

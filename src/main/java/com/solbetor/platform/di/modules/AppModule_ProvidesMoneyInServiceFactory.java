/*
 * Supplies MoneyInService to the dependency graph: get() fetches a Retrofit from its provider and
 * hands it, with the stored AppModule, to the static providesMoneyInService. The factory caches
 * nothing, so each get() repeats both calls.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.MoneyInService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesMoneyInServiceFactory implements Factory<MoneyInService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesMoneyInServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoneyInService get() {
    return providesMoneyInService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesMoneyInServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesMoneyInServiceFactory(module, retrofitProvider);
  }

  public static MoneyInService providesMoneyInService(AppModule instance, Retrofit retrofit) {
    // A null from the module's method ends in a NullPointerException here instead of a null
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesMoneyInService(retrofit));
  }
}

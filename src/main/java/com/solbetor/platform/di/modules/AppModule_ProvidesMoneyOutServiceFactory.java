/*
 * Supplies MoneyOutService to the dependency graph: get() asks the Retrofit provider for an
 * instance and passes it, together with the stored AppModule, to the static
 * providesMoneyOutService. No result is kept, so each get() runs both steps again.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.MoneyOutService;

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
public final class AppModule_ProvidesMoneyOutServiceFactory implements Factory<MoneyOutService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesMoneyOutServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoneyOutService get() {
    return providesMoneyOutService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesMoneyOutServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesMoneyOutServiceFactory(module, retrofitProvider);
  }

  public static MoneyOutService providesMoneyOutService(AppModule instance, Retrofit retrofit) {
    // If the module's method returns null, this check throws a NullPointerException rather than
    // letting null out.
    return Preconditions.checkNotNullFromProvides(instance.providesMoneyOutService(retrofit));
  }
}

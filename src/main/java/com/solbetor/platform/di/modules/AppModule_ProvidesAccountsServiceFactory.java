/*
 * Supplies an AccountsService by resolving a Retrofit from retrofitProvider and passing it to
 * AppModule.providesAccountsService.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.AccountsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvidesAccountsServiceFactory implements Factory<AccountsService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesAccountsServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsService get() {
    // Retrofit is looked up on each call instead of in the constructor, so creating the factory
    // resolves nothing.
    return providesAccountsService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesAccountsServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesAccountsServiceFactory(module, retrofitProvider);
  }

  public static AccountsService providesAccountsService(AppModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(module.providesAccountsService(retrofit));
  }
}

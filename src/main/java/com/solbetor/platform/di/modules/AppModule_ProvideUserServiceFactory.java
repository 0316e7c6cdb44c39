/*
 * Supplies a UserService by resolving a Retrofit from retrofitProvider and passing it to
 * AppModule.provideUserService.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.UserService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // The factory keeps no result between calls. Each get() resolves Retrofit again and asks the
    // module again, so any sharing depends on the provider and the module.
    return provideUserService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideUserServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService provideUserService(AppModule module, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideUserService(retrofit));
  }
}

/*
 * Supplies a LoginService by resolving a Retrofit from retrofitProvider and passing it to
 * AppModule.provideLoginService.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideLoginServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // The Retrofit instance is resolved at call time, so constructing this factory does not build
    // Retrofit.
    return provideLoginService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideLoginServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideLoginServiceFactory(module, retrofitProvider);
  }

  public static LoginService provideLoginService(AppModule module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null LoginService from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoginService(retrofit));
  }
}

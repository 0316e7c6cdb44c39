/*
 * Supplies an okhttp3 HttpLoggingInterceptor by calling AppModule.provideHttpLoggingInterceptor,
 * which needs no other dependencies.
 */
package com.solbetor.platform.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class AppModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public AppModule_ProvideHttpLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No provider is involved, so every call goes straight to the module.
    return provideHttpLoggingInterceptor(module);
  }

  public static AppModule_ProvideHttpLoggingInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(AppModule module) {
    // A null from the module method becomes a NullPointerException from checkNotNullFromProvides,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideHttpLoggingInterceptor());
  }
}

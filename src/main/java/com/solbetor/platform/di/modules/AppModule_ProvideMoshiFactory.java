/*
 * Supplies a Moshi instance by calling AppModule.provideMoshi with no other inputs.
 */
package com.solbetor.platform.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  public AppModule_ProvideMoshiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static AppModule_ProvideMoshiFactory create(AppModule module) {
    return new AppModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(AppModule module) {
    // A null Moshi from the module is rejected here with a NullPointerException instead of
    // reaching the JsonAdapter or Retrofit factories that take a Moshi.
    return Preconditions.checkNotNullFromProvides(module.provideMoshi());
  }
}

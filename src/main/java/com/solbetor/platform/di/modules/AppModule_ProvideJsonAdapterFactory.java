/*
 * Supplies the app's JsonAdapter by resolving a Moshi instance from moshiProvider and passing it
 * to AppModule.provideJsonAdapter. checkNotNullFromProvides rejects a null result.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.util.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This JsonAdapter is the com.solbetor.platform.util type, not Moshi's own adapter class. It is built
 * from the Moshi that moshiProvider returns.
 */
@DaggerGenerated
public final class AppModule_ProvideJsonAdapterFactory implements Factory<JsonAdapter> {
  private final AppModule module;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideJsonAdapterFactory(AppModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter get() {
    // Moshi is taken from its provider on every call, so the adapter is built from whatever
    // instance the provider hands out at that moment.
    return provideJsonAdapter(module, moshiProvider.get());
  }

  public static AppModule_ProvideJsonAdapterFactory create(AppModule module,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideJsonAdapterFactory(module, moshiProvider);
  }

  /**
   * Callers that already hold a Moshi can use this static method and skip the factory, while still
   * getting the null check.
   */
  public static JsonAdapter provideJsonAdapter(AppModule module, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.provideJsonAdapter(moshi));
  }
}

/*
 * Supplies ProfileService to the dependency graph: get() pulls a Retrofit from its provider and
 * passes it, with the stored AppModule, to the static providesProfileService. Nothing is cached,
 * so every get() calls the provider and the module method again.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.ProfileService;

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
public final class AppModule_ProvidesProfileServiceFactory implements Factory<ProfileService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesProfileServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return providesProfileService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesProfileServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService providesProfileService(AppModule instance, Retrofit retrofit) {
    // A null from the module's method fails here with a NullPointerException instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileService(retrofit));
  }
}

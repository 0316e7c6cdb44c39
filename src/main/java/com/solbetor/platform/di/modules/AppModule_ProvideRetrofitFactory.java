/*
 * Supplies the Retrofit instance by resolving a Moshi, an OkHttpClient and an EnvironmentManager
 * from their providers and passing all three to AppModule.provideRetrofit. get() resolves them on
 * each call and delegates to the static provideRetrofit, which adds the non-null check. The
 * service factories in this package each take their Retrofit through a Provider<Retrofit>.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.util.EnvironmentManager;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments resolve left to right: Moshi, then the client, then the EnvironmentManager. A
    // provider that throws stops the later ones from being asked, and no Retrofit is built.
    return provideRetrofit(module, moshiProvider.get(), okHttpClientProvider.get(), environmentManagerProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AppModule_ProvideRetrofitFactory(module, moshiProvider, okHttpClientProvider, environmentManagerProvider);
  }

  public static Retrofit provideRetrofit(AppModule module, Moshi moshi, OkHttpClient okHttpClient,
      EnvironmentManager environmentManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(moshi, okHttpClient, environmentManager));
  }
}

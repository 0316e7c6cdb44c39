/*
 * Supplies the OkHttpClient by gathering five interceptors (logging, cookies, headers, host
 * selection and mocking) from their providers and handing them to AppModule.provideOKHttpClient.
 * get() resolves each provider on every call and passes the results straight to the static
 * provideOKHttpClient, which adds the non-null check. How the interceptors are ordered or attached
 * inside the client is decided by the module method, not here. The factory holds only the module
 * and the five providers, all fixed at construction.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.CookieInterceptor;
import com.solbetor.platform.api.HeaderInterceptor;
import com.solbetor.platform.api.HostSelectionInterceptor;
import com.solbetor.platform.api.MockInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class AppModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<CookieInterceptor> cookieInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<MockInterceptor> mockInterceptorProvider;

  public AppModule_ProvideOKHttpClientFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieInterceptor> cookieInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<MockInterceptor> mockInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieInterceptorProvider = cookieInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.mockInterceptorProvider = mockInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers resolve left to right, logging first and mock last, and each get() call
    // resolves all five again. If any provider throws, no client is built and the later providers
    // are not asked.
    return provideOKHttpClient(module, loggingInterceptorProvider.get(), cookieInterceptorProvider.get(), headerInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), mockInterceptorProvider.get());
  }

  public static AppModule_ProvideOKHttpClientFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CookieInterceptor> cookieInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<MockInterceptor> mockInterceptorProvider) {
    return new AppModule_ProvideOKHttpClientFactory(module, loggingInterceptorProvider, cookieInterceptorProvider, headerInterceptorProvider, hostSelectionInterceptorProvider, mockInterceptorProvider);
  }

  public static OkHttpClient provideOKHttpClient(AppModule module,
      HttpLoggingInterceptor loggingInterceptor, CookieInterceptor cookieInterceptor,
      HeaderInterceptor headerInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor, MockInterceptor mockInterceptor) {
    // The module method receives all five interceptors as resolved. A null client from it surfaces
    // here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOKHttpClient(loggingInterceptor, cookieInterceptor, headerInterceptor, hostSelectionInterceptor, mockInterceptor));
  }
}

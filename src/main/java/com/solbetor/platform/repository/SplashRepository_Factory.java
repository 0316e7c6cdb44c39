/*
 * Creates a SplashRepository from a Provider of FeaturesService: get() resolves the provider and
 * newInstance passes the service to the constructor.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.FeaturesService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<FeaturesService> serviceProvider;

  public SplashRepository_Factory(Provider<FeaturesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SplashRepository get() {
    // Nothing is cached here: each call asks the provider again and returns a new
    // SplashRepository.
    return newInstance(serviceProvider.get());
  }

  public static SplashRepository_Factory create(Provider<FeaturesService> serviceProvider) {
    return new SplashRepository_Factory(serviceProvider);
  }

  public static SplashRepository newInstance(FeaturesService service) {
    return new SplashRepository(service);
  }
}

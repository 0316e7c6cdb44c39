/*
 * Creates a VerifyEmailRepository from a Provider of OnboardingService; get() resolves the service
 * and newInstance hands it to the constructor.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.OnboardingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyEmailRepository_Factory implements Factory<VerifyEmailRepository> {
  private final Provider<OnboardingService> serviceProvider;

  public VerifyEmailRepository_Factory(Provider<OnboardingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VerifyEmailRepository get() {
    // Every call asks the provider again and builds a new repository, since the factory keeps only
    // the provider.
    return newInstance(serviceProvider.get());
  }

  public static VerifyEmailRepository_Factory create(Provider<OnboardingService> serviceProvider) {
    return new VerifyEmailRepository_Factory(serviceProvider);
  }

  public static VerifyEmailRepository newInstance(OnboardingService service) {
    return new VerifyEmailRepository(service);
  }
}

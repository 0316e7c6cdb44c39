/*
 * Creates an OnboardingRepository from a Provider of OnboardingService: get() resolves the
 * provider and newInstance passes the service to the constructor.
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
public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  private final Provider<OnboardingService> serviceProvider;

  public OnboardingRepository_Factory(Provider<OnboardingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OnboardingRepository get() {
    // The service is looked up on each call and a new OnboardingRepository is returned every time.
    return newInstance(serviceProvider.get());
  }

  public static OnboardingRepository_Factory create(Provider<OnboardingService> serviceProvider) {
    return new OnboardingRepository_Factory(serviceProvider);
  }

  // Callers holding an OnboardingService can build the repository here and skip the provider.
  public static OnboardingRepository newInstance(OnboardingService service) {
    return new OnboardingRepository(service);
  }
}

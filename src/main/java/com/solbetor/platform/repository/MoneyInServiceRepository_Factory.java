/*
 * Creates a MoneyInServiceRepository from a Provider of MoneyInService: get() resolves the
 * provider and newInstance wraps the service in the repository constructor.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.MoneyInService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneyInServiceRepository_Factory implements Factory<MoneyInServiceRepository> {
  private final Provider<MoneyInService> moneyInServiceProvider;

  public MoneyInServiceRepository_Factory(Provider<MoneyInService> moneyInServiceProvider) {
    this.moneyInServiceProvider = moneyInServiceProvider;
  }

  @Override
  public MoneyInServiceRepository get() {
    // The provider is asked on every call and a new repository is returned each time; nothing is
    // held between calls.
    return newInstance(moneyInServiceProvider.get());
  }

  public static MoneyInServiceRepository_Factory create(
      Provider<MoneyInService> moneyInServiceProvider) {
    return new MoneyInServiceRepository_Factory(moneyInServiceProvider);
  }

  // Callers that already hold a MoneyInService can build the repository here without a provider.
  public static MoneyInServiceRepository newInstance(MoneyInService moneyInService) {
    return new MoneyInServiceRepository(moneyInService);
  }
}

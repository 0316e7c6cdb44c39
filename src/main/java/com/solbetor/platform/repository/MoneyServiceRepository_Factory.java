/*
 * Creates a MoneyServiceRepository from a Provider of MoneyService: get() resolves the provider
 * and newInstance hands the service to the repository constructor.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.MoneyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneyServiceRepository_Factory implements Factory<MoneyServiceRepository> {
  private final Provider<MoneyService> moneyServiceProvider;

  public MoneyServiceRepository_Factory(Provider<MoneyService> moneyServiceProvider) {
    this.moneyServiceProvider = moneyServiceProvider;
  }

  @Override
  public MoneyServiceRepository get() {
    // Every call asks the provider again and returns a new repository, since only the provider is
    // stored.
    return newInstance(moneyServiceProvider.get());
  }

  public static MoneyServiceRepository_Factory create(
      Provider<MoneyService> moneyServiceProvider) {
    return new MoneyServiceRepository_Factory(moneyServiceProvider);
  }

  // Usable directly when a MoneyService is already at hand, with no provider involved.
  public static MoneyServiceRepository newInstance(MoneyService moneyService) {
    return new MoneyServiceRepository(moneyService);
  }
}

/*
 * Creates a MoneyOutServiceRepository from a Provider of MoneyOutService: get() resolves the
 * provider and newInstance passes the service to the repository constructor.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.MoneyOutService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneyOutServiceRepository_Factory implements Factory<MoneyOutServiceRepository> {
  private final Provider<MoneyOutService> moneyOutServiceProvider;

  public MoneyOutServiceRepository_Factory(Provider<MoneyOutService> moneyOutServiceProvider) {
    this.moneyOutServiceProvider = moneyOutServiceProvider;
  }

  @Override
  public MoneyOutServiceRepository get() {
    // Each call asks the provider again and builds a new repository; the factory keeps nothing
    // from earlier calls.
    return newInstance(moneyOutServiceProvider.get());
  }

  public static MoneyOutServiceRepository_Factory create(
      Provider<MoneyOutService> moneyOutServiceProvider) {
    return new MoneyOutServiceRepository_Factory(moneyOutServiceProvider);
  }

  // Lets callers that already have a MoneyOutService build the repository without going through a
  // provider.
  public static MoneyOutServiceRepository newInstance(MoneyOutService moneyOutService) {
    return new MoneyOutServiceRepository(moneyOutService);
  }
}

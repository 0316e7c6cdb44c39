/*
 * Creates a HelpRepository backed by a MoneyService: get() asks the provider for the service and
 * newInstance passes it to the HelpRepository constructor.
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
public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<MoneyService> serviceProvider;

  public HelpRepository_Factory(Provider<MoneyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HelpRepository get() {
    // Nothing is cached, so each call asks the provider again and yields a new HelpRepository.
    return newInstance(serviceProvider.get());
  }

  public static HelpRepository_Factory create(Provider<MoneyService> serviceProvider) {
    return new HelpRepository_Factory(serviceProvider);
  }

  public static HelpRepository newInstance(MoneyService service) {
    return new HelpRepository(service);
  }
}

/*
 * Creates a RemoteCheckCashingRepository from a Provider of MoneyInService; get() resolves the
 * service and newInstance passes it to the repository constructor.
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
public final class RemoteCheckCashingRepository_Factory implements Factory<RemoteCheckCashingRepository> {
  // Only dependency; it stays unresolved until get() runs.
  private final Provider<MoneyInService> serviceProvider;

  public RemoteCheckCashingRepository_Factory(Provider<MoneyInService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteCheckCashingRepository get() {
    // Each call builds a new repository with whatever the provider returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static RemoteCheckCashingRepository_Factory create(
      Provider<MoneyInService> serviceProvider) {
    return new RemoteCheckCashingRepository_Factory(serviceProvider);
  }

  public static RemoteCheckCashingRepository newInstance(MoneyInService service) {
    return new RemoteCheckCashingRepository(service);
  }
}

/*
 * Creates RetailerBarcodeViewModel objects from a single MoneyInServiceRepository provider. Each
 * get() resolves the provider and passes the repository to newInstance. The factory keeps no view
 * model between calls.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash;

import com.solbetor.platform.repository.MoneyInServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RetailerBarcodeViewModel_Factory implements Factory<RetailerBarcodeViewModel> {
  private final Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider;

  public RetailerBarcodeViewModel_Factory(
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    this.moneyInServiceRepositoryProvider = moneyInServiceRepositoryProvider;
  }

  @Override
  public RetailerBarcodeViewModel get() {
    // The provider is consulted on every call, so each view model receives the repository the
    // binding supplies at that time.
    return newInstance(moneyInServiceRepositoryProvider.get());
  }

  public static RetailerBarcodeViewModel_Factory create(
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    return new RetailerBarcodeViewModel_Factory(moneyInServiceRepositoryProvider);
  }

  /**
   * Builds the view model directly when the caller already holds the repository and no provider is
   * needed.
   */
  public static RetailerBarcodeViewModel newInstance(
      MoneyInServiceRepository moneyInServiceRepository) {
    return new RetailerBarcodeViewModel(moneyInServiceRepository);
  }
}

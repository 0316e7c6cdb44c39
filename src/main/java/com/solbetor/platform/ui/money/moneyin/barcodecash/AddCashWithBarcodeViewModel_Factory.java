/*
 * Builds AddCashWithBarcodeViewModel instances from a SessionManager provider and a
 * MoneyInServiceRepository provider. get() resolves both providers per call and passes the values
 * to newInstance. Static create() and newInstance offer the same two steps without an existing
 * factory object.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash;

import com.solbetor.platform.repository.MoneyInServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddCashWithBarcodeViewModel_Factory implements Factory<AddCashWithBarcodeViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider;

  public AddCashWithBarcodeViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.moneyInServiceRepositoryProvider = moneyInServiceRepositoryProvider;
  }

  @Override
  public AddCashWithBarcodeViewModel get() {
    // The session manager is fetched before the repository here, so a failure in the session
    // manager provider stops the repository from being requested.
    return newInstance(sessionManagerProvider.get(), moneyInServiceRepositoryProvider.get());
  }

  public static AddCashWithBarcodeViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    return new AddCashWithBarcodeViewModel_Factory(sessionManagerProvider, moneyInServiceRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, and the parameter order must match
   * AddCashWithBarcodeViewModel's constructor.
   */
  public static AddCashWithBarcodeViewModel newInstance(SessionManager sessionManager,
      MoneyInServiceRepository moneyInServiceRepository) {
    return new AddCashWithBarcodeViewModel(sessionManager, moneyInServiceRepository);
  }
}

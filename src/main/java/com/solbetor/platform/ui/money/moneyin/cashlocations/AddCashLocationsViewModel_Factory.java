/*
 * Builds AddCashLocationsViewModel instances from three injected dependencies: an Application, a
 * SessionManager and a MoneyInServiceRepository. The constructor, or the equivalent static
 * create(), stores the three providers. Each get() then resolves all three and hands them to
 * newInstance, which calls the view model constructor in that fixed order.
 */
package com.solbetor.platform.ui.money.moneyin.cashlocations;

import android.app.Application;

import com.solbetor.platform.repository.MoneyInServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddCashLocationsViewModel_Factory implements Factory<AddCashLocationsViewModel> {
  /**
   * Providers are held rather than values, so each dependency is resolved anew on every get() call
   * and not once when the factory is built.
   */
  private final Provider<Application> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider;

  public AddCashLocationsViewModel_Factory(Provider<Application> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.moneyInServiceRepositoryProvider = moneyInServiceRepositoryProvider;
  }

  @Override
  public AddCashLocationsViewModel get() {
    // Every call yields a new view model, and the three providers are asked in argument order.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), moneyInServiceRepositoryProvider.get());
  }

  public static AddCashLocationsViewModel_Factory create(Provider<Application> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    return new AddCashLocationsViewModel_Factory(contextProvider, sessionManagerProvider, moneyInServiceRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it skips the providers entirely.
   */
  public static AddCashLocationsViewModel newInstance(Application context,
      SessionManager sessionManager, MoneyInServiceRepository moneyInServiceRepository) {
    return new AddCashLocationsViewModel(context, sessionManager, moneyInServiceRepository);
  }
}

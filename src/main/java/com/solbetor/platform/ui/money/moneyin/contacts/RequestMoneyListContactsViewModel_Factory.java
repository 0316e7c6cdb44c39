/*
 * Builds RequestMoneyListContactsViewModel instances from a MoneyServiceRepository, a
 * DashboardRepository and a SessionManager. The three providers are fixed when the factory is
 * built, through the constructor or the equivalent static create(). Each get() resolves them and
 * passes the results to newInstance, which forwards them to the view model constructor in that
 * same order. Callers that already have the three objects can call newInstance directly and bypass
 * the providers.
 */
package com.solbetor.platform.ui.money.moneyin.contacts;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.repository.MoneyServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestMoneyListContactsViewModel_Factory implements Factory<RequestMoneyListContactsViewModel> {
  /**
   * Kept as a Provider so the repository is fetched at each get() rather than captured once here.
   */
  private final Provider<MoneyServiceRepository> moneyServiceRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public RequestMoneyListContactsViewModel_Factory(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.moneyServiceRepositoryProvider = moneyServiceRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RequestMoneyListContactsViewModel get() {
    // A fresh view model results from every call to get().
    return newInstance(moneyServiceRepositoryProvider.get(), dashboardRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static RequestMoneyListContactsViewModel_Factory create(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RequestMoneyListContactsViewModel_Factory(moneyServiceRepositoryProvider, dashboardRepositoryProvider, sessionManagerProvider);
  }

  public static RequestMoneyListContactsViewModel newInstance(
      MoneyServiceRepository moneyServiceRepository, DashboardRepository dashboardRepository,
      SessionManager sessionManager) {
    return new RequestMoneyListContactsViewModel(moneyServiceRepository, dashboardRepository, sessionManager);
  }
}

/*
 * Creates a SendMoneyListContactsViewModel for Dagger from a MoneyServiceRepository, a
 * DashboardRepository and a SessionManager. The three providers are kept from construction. On
 * each get, the factory takes one value from each provider in that order and passes them to
 * newInstance, which calls the view model constructor. create is a static shortcut for the
 * constructor and builds a new factory on every call.
 */
package com.solbetor.platform.ui.money.moneyout.contacts;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.repository.MoneyServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendMoneyListContactsViewModel_Factory implements Factory<SendMoneyListContactsViewModel> {
  private final Provider<MoneyServiceRepository> moneyServiceRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SendMoneyListContactsViewModel_Factory(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.moneyServiceRepositoryProvider = moneyServiceRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SendMoneyListContactsViewModel get() {
    // The arguments follow the constructor's order: money service repository, then dashboard
    // repository, then session manager. Swapping the two repository providers would not compile,
    // because their types differ.
    return newInstance(moneyServiceRepositoryProvider.get(), dashboardRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SendMoneyListContactsViewModel_Factory create(
      Provider<MoneyServiceRepository> moneyServiceRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Unlike the key factories, this one is not shared: each call returns a new factory wrapping
    // the given providers.
    return new SendMoneyListContactsViewModel_Factory(moneyServiceRepositoryProvider, dashboardRepositoryProvider, sessionManagerProvider);
  }

  public static SendMoneyListContactsViewModel newInstance(
      MoneyServiceRepository moneyServiceRepository, DashboardRepository dashboardRepository,
      SessionManager sessionManager) {
    return new SendMoneyListContactsViewModel(moneyServiceRepository, dashboardRepository, sessionManager);
  }
}

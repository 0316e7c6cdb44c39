/*
 * Builds a TransactionsViewModel for Dagger from a DashboardRepository and a SessionManager, each
 * taken from its own Provider at the moment get runs. create wraps the two providers in a new
 * factory, and get funnels into newInstance, which is a plain constructor call.
 */
package com.solbetor.platform.ui.dashboard.transactions;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TransactionsViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Both providers are queried on every get, so whether the repository and session manager are
    // shared or fresh depends on how those providers are scoped. The repository is fetched before
    // the session manager.
    return newInstance(dashboardRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static TransactionsViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TransactionsViewModel_Factory(dashboardRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model directly, without
   * providers.
   */
  public static TransactionsViewModel newInstance(DashboardRepository dashboardRepository,
      SessionManager sessionManager) {
    return new TransactionsViewModel(dashboardRepository, sessionManager);
  }
}

/*
 * Creates AccountsDetailViewModel instances from a repository provider and a session manager
 * provider. Both providers are captured once at construction. Each get call resolves both and
 * passes them to newInstance, which invokes the view model constructor directly.
 */
package com.solbetor.platform.ui.dashboard.accounts;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountsDetailViewModel_Factory implements Factory<AccountsDetailViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AccountsDetailViewModel_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountsDetailViewModel get() {
    return newInstance(dashboardRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static AccountsDetailViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountsDetailViewModel_Factory(dashboardRepositoryProvider, sessionManagerProvider);
  }

  public static AccountsDetailViewModel newInstance(DashboardRepository dashboardRepository,
      SessionManager sessionManager) {
    return new AccountsDetailViewModel(dashboardRepository, sessionManager);
  }
}

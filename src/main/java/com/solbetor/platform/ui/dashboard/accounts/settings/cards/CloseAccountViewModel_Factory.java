/*
 * Constructs CloseAccountViewModel objects from a repository and a session manager. The two
 * providers are fixed at construction. Each get call pulls one value from each and passes them
 * through newInstance to the view model constructor.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CloseAccountViewModel_Factory implements Factory<CloseAccountViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers as given with no null check, so a null provider only fails when get calls
   * it.
   */
  public CloseAccountViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CloseAccountViewModel get() {
    return newInstance(dashboardRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static CloseAccountViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CloseAccountViewModel_Factory(dashboardRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static CloseAccountViewModel newInstance(DashboardRepository dashboardRepository,
      SessionManager sessionManager) {
    return new CloseAccountViewModel(dashboardRepository, sessionManager);
  }
}

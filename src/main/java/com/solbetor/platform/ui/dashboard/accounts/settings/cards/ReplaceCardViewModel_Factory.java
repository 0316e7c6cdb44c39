/*
 * Produces ReplaceCardViewModel objects from a repository provider and a session manager provider.
 * Both are resolved on each get call and passed to the view model constructor through newInstance.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReplaceCardViewModel_Factory implements Factory<ReplaceCardViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Keeps the providers without checking them, so a null provider shows up only as a
   * NullPointerException on the first get.
   */
  public ReplaceCardViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ReplaceCardViewModel get() {
    return newInstance(dashboardRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static ReplaceCardViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ReplaceCardViewModel_Factory(dashboardRepositoryProvider, sessionManagerProvider);
  }

  public static ReplaceCardViewModel newInstance(DashboardRepository dashboardRepository,
      SessionManager sessionManager) {
    return new ReplaceCardViewModel(dashboardRepository, sessionManager);
  }
}

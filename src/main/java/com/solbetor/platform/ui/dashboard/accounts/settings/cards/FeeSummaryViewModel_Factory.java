/*
 * Makes FeeSummaryViewModel objects by resolving a repository and a session manager from stored
 * providers. It passes them to the view model constructor via newInstance.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FeeSummaryViewModel_Factory implements Factory<FeeSummaryViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FeeSummaryViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FeeSummaryViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static FeeSummaryViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FeeSummaryViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand.
   */
  public static FeeSummaryViewModel newInstance(DashboardRepository repository,
      SessionManager sessionManager) {
    return new FeeSummaryViewModel(repository, sessionManager);
  }
}

/*
 * Creates ReplaceCardSubmitViewModel objects from a repository and a session manager. The
 * constructor and create both just store the two providers. get resolves them, and newInstance
 * calls the view model constructor with the results.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReplaceCardSubmitViewModel_Factory implements Factory<ReplaceCardSubmitViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ReplaceCardSubmitViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ReplaceCardSubmitViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static ReplaceCardSubmitViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ReplaceCardSubmitViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Static path for callers that already have the repository and session manager, skipping the
   * providers.
   */
  public static ReplaceCardSubmitViewModel newInstance(DashboardRepository repository,
      SessionManager sessionManager) {
    return new ReplaceCardSubmitViewModel(repository, sessionManager);
  }
}

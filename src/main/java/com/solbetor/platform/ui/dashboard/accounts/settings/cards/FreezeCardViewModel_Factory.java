/*
 * Builds FreezeCardViewModel instances. Each one gets a repository and a session manager, resolved
 * at get time from the providers passed to the constructor or to create.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FreezeCardViewModel_Factory implements Factory<FreezeCardViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FreezeCardViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FreezeCardViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static FreezeCardViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FreezeCardViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  public static FreezeCardViewModel newInstance(DashboardRepository repository,
      SessionManager sessionManager) {
    return new FreezeCardViewModel(repository, sessionManager);
  }
}

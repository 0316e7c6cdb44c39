/*
 * Produces AccountsViewModel objects by resolving a repository and a session manager from the
 * providers stored at construction. It passes them to the view model constructor through
 * newInstance.
 */
package com.solbetor.platform.ui.dashboard.accounts;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AccountsViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountsViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does no null checks, so a missing
   * provider only surfaces as a NullPointerException when get runs.
   */
  public static AccountsViewModel_Factory create(Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountsViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static AccountsViewModel newInstance(DashboardRepository repository,
      SessionManager sessionManager) {
    return new AccountsViewModel(repository, sessionManager);
  }
}

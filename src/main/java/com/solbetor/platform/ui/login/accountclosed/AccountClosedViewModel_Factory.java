/*
 * Builds AccountClosedViewModel objects for Dagger from a session manager provider and an
 * environment manager provider. Only the providers are stored at construction. get() resolves both
 * and hands them to newInstance(), which calls the view model constructor in the same argument
 * order.
 */
package com.solbetor.platform.ui.login.accountclosed;

import com.solbetor.platform.util.EnvironmentManager;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountClosedViewModel_Factory implements Factory<AccountClosedViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AccountClosedViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AccountClosedViewModel get() {
    // Every call produces a new view model and asks both providers again, the session manager
    // first.
    return newInstance(sessionManagerProvider.get(), environmentManagerProvider.get());
  }

  public static AccountClosedViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AccountClosedViewModel_Factory(sessionManagerProvider, environmentManagerProvider);
  }

  /**
   * Usable directly when both dependencies are already available, bypassing the providers.
   */
  public static AccountClosedViewModel newInstance(SessionManager sessionManager,
      EnvironmentManager environmentManager) {
    return new AccountClosedViewModel(sessionManager, environmentManager);
  }
}

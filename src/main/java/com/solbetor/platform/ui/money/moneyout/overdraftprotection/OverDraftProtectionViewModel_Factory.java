/*
 * Builds OverDraftProtectionViewModel instances from four providers: login repository, money-out
 * service repository, environment manager and session manager. Unlike the status factory, the
 * login repository comes first here. get() resolves all four and forwards them to newInstance,
 * which calls the constructor; create() and the constructor only store the providers.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.repository.MoneyOutServiceRepository;
import com.solbetor.platform.util.EnvironmentManager;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OverDraftProtectionViewModel_Factory implements Factory<OverDraftProtectionViewModel> {
  /**
   * Each of the four providers has a distinct type, so the positional pass-through in get() and
   * newInstance cannot silently swap two dependencies.
   */
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<MoneyOutServiceRepository> moneyOutServiceRepositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OverDraftProtectionViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<MoneyOutServiceRepository> moneyOutServiceRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.moneyOutServiceRepositoryProvider = moneyOutServiceRepositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OverDraftProtectionViewModel get() {
    // Each call resolves all four providers in argument order and then constructs a new view
    // model; an exception from any provider aborts the call before the constructor runs.
    return newInstance(repositoryProvider.get(), moneyOutServiceRepositoryProvider.get(), environmentManagerProvider.get(), sessionManagerProvider.get());
  }

  public static OverDraftProtectionViewModel_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<MoneyOutServiceRepository> moneyOutServiceRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OverDraftProtectionViewModel_Factory(repositoryProvider, moneyOutServiceRepositoryProvider, environmentManagerProvider, sessionManagerProvider);
  }

  public static OverDraftProtectionViewModel newInstance(LoginRepository repository,
      MoneyOutServiceRepository moneyOutServiceRepository,
      EnvironmentManager environmentManager, SessionManager sessionManager) {
    return new OverDraftProtectionViewModel(repository, moneyOutServiceRepository, environmentManager, sessionManager);
  }
}

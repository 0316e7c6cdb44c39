/*
 * Constructs HelpViewModel instances for Dagger from four dependencies: a HelpRepository, a
 * SessionManager, SharedPreferences and a MoneyInServiceRepository. create stores the four
 * providers in a new factory without resolving any of them. get resolves all four in that fixed
 * order and hands them to newInstance, which calls the HelpViewModel constructor directly.
 */
package com.solbetor.platform.ui.help;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.HelpRepository;
import com.solbetor.platform.repository.MoneyInServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  /**
   * None of the four provider fields is resolved until get runs, so building the factory does not
   * create any dependency.
   */
  private final Provider<HelpRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider;

  public HelpViewModel_Factory(Provider<HelpRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.moneyInServiceRepositoryProvider = moneyInServiceRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    // Resolves the providers in declaration order: help repository, session manager, preferences,
    // then money-in repository. Each call makes a new view model, while sharing of the
    // dependencies follows each provider's scope.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), moneyInServiceRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<HelpRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    return new HelpViewModel_Factory(repositoryProvider, sessionManagerProvider, preferencesProvider, moneyInServiceRepositoryProvider);
  }

  /**
   * The argument order here must line up with the HelpViewModel constructor. The two repository
   * parameters have distinct types, so mixing them up would fail to compile.
   */
  public static HelpViewModel newInstance(HelpRepository repository, SessionManager sessionManager,
      SharedPreferences preferences, MoneyInServiceRepository moneyInServiceRepository) {
    return new HelpViewModel(repository, sessionManager, preferences, moneyInServiceRepository);
  }
}

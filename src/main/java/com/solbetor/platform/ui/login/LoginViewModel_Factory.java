/*
 * Builds LoginViewModel objects for Dagger from four providers: a login repository, a session
 * manager, SharedPreferences and an environment manager. The constructor and create() only keep
 * the providers, so no dependency is created when the factory is. get() resolves all four and
 * passes them to newInstance() in that same order.
 */
package com.solbetor.platform.ui.login;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.util.EnvironmentManager;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are evaluated left to right, so the repository is obtained first. If any provider
    // throws, the later ones are not asked and no view model is built.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), sharedPreferencesProvider.get(), environmentManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new LoginViewModel_Factory(repositoryProvider, sessionManagerProvider, sharedPreferencesProvider, environmentManagerProvider);
  }

  /**
   * Lets a caller that already holds all four values build the view model without going through
   * providers.
   */
  public static LoginViewModel newInstance(LoginRepository repository,
      SessionManager sessionManager, SharedPreferences sharedPreferences,
      EnvironmentManager environmentManager) {
    return new LoginViewModel(repository, sessionManager, sharedPreferences, environmentManager);
  }
}

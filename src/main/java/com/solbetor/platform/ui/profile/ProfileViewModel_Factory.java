/*
 * Builds ProfileViewModel instances from three providers: SessionManager, SharedPreferences and
 * LoginRepository. The constructor and create() only keep references to the providers. Each get()
 * call reads all three and forwards the values to newInstance, which calls the ViewModel
 * constructor with the same order of arguments.
 */
package com.solbetor.platform.ui.profile;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ProfileViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are read left to right on every call. If a provider makes a new object each
    // time, each ViewModel receives its own copy of that dependency.
    return newInstance(sessionManagerProvider.get(), sharedPreferencesProvider.get(), loginRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ProfileViewModel_Factory(sessionManagerProvider, sharedPreferencesProvider, loginRepositoryProvider);
  }

  /**
   * The order is session manager, preferences, repository. The three parameter types all differ,
   * so a swapped argument fails to compile instead of wiring the wrong object.
   */
  public static ProfileViewModel newInstance(SessionManager sessionManager,
      SharedPreferences sharedPreferences, LoginRepository loginRepository) {
    return new ProfileViewModel(sessionManager, sharedPreferences, loginRepository);
  }
}

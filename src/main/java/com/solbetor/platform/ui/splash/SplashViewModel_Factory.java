/*
 * Creates SplashViewModel objects from four dependencies: a SplashRepository, SharedPreferences, a
 * SessionManager and an EnvironmentManager. The constructor only stores one provider per
 * dependency. get() resolves all four and passes them, in that fixed order, to newInstance, which
 * calls the SplashViewModel constructor. create() is a static alias for the constructor.
 */
package com.solbetor.platform.ui.splash;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.SplashRepository;
import com.solbetor.platform.util.EnvironmentManager;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> repositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SplashViewModel_Factory(Provider<SplashRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each provider is asked once per call, left to right, so a provider that throws stops
    // construction before the later ones are resolved.
    return newInstance(repositoryProvider.get(), sharedPreferencesProvider.get(), sessionManagerProvider.get(), environmentManagerProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SplashRepository> repositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SplashViewModel_Factory(repositoryProvider, sharedPreferencesProvider, sessionManagerProvider, environmentManagerProvider);
  }

  // Takes already resolved values, so a SplashViewModel can be built without providers; the
  // argument order must match the SplashViewModel constructor.
  public static SplashViewModel newInstance(SplashRepository repository,
      SharedPreferences sharedPreferences, SessionManager sessionManager,
      EnvironmentManager environmentManager) {
    return new SplashViewModel(repository, sharedPreferences, sessionManager, environmentManager);
  }
}

/*
 * Creates WebViewViewModel objects from six dependencies. The constructor stores one provider per
 * dependency, get() resolves each of them and forwards the values to newInstance, and newInstance
 * passes them positionally to the WebViewViewModel constructor. create() is a static alias for the
 * constructor, taking the same six providers in the same order.
 */
package com.solbetor.platform.ui.webviews;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.repository.WebViewRepository;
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
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<WebViewRepository> repositoryProvider;

  // Two separate SharedPreferences providers are kept, this one and sharedPreferencesProvider;
  // both have the same type, so swapping them in any argument list still compiles but hands the
  // view model the wrong instance.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public WebViewViewModel_Factory(Provider<WebViewRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Each provider is resolved once, in declaration order; preferences and sharedPreferences come
    // from distinct providers, so they may be different objects or the same one, depending on how
    // the graph binds them.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), loginRepositoryProvider.get(), environmentManagerProvider.get(), sharedPreferencesProvider.get(), sessionManagerProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<WebViewRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new WebViewViewModel_Factory(repositoryProvider, preferencesProvider, loginRepositoryProvider, environmentManagerProvider, sharedPreferencesProvider, sessionManagerProvider);
  }

  // Parameter order mirrors the constructor exactly: preferences is the second argument and
  // sharedPreferences the fifth.
  public static WebViewViewModel newInstance(WebViewRepository repository,
      SharedPreferences preferences, LoginRepository loginRepository,
      EnvironmentManager environmentManager, SharedPreferences sharedPreferences,
      SessionManager sessionManager) {
    return new WebViewViewModel(repository, preferences, loginRepository, environmentManager, sharedPreferences, sessionManager);
  }
}

/*
 * Builds ForgotCredentialsViewModel objects for Dagger from a login repository provider and a
 * SharedPreferences provider. The constructor and create() just store both providers. get()
 * resolves them, login repository first, and passes the results to newInstance().
 */
package com.solbetor.platform.ui.login.forgotcredentials;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForgotCredentialsViewModel_Factory implements Factory<ForgotCredentialsViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ForgotCredentialsViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ForgotCredentialsViewModel get() {
    // Providers are consulted anew on each call, so each call returns a new view model. Whether
    // the repository or preferences are shared depends on how those providers are scoped.
    return newInstance(loginRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static ForgotCredentialsViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ForgotCredentialsViewModel_Factory(loginRepositoryProvider, sharedPreferencesProvider);
  }

  public static ForgotCredentialsViewModel newInstance(LoginRepository loginRepository,
      SharedPreferences sharedPreferences) {
    return new ForgotCredentialsViewModel(loginRepository, sharedPreferences);
  }
}

/*
 * Assembles an EulaViewModel for Dagger from Android SharedPreferences and an EnvironmentManager.
 * The factory holds a provider for each, and every get resolves both and forwards them to
 * newInstance, which constructs the view model with preferences first and the environment manager
 * second.
 */
package com.solbetor.platform.ui.eula;

import android.content.SharedPreferences;

import com.solbetor.platform.util.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EulaViewModel_Factory implements Factory<EulaViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public EulaViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public EulaViewModel get() {
    // SharedPreferences is resolved before EnvironmentManager. Both are fetched anew on each call,
    // so their lifetimes follow the providers' scoping.
    return newInstance(sharedPreferencesProvider.get(), environmentManagerProvider.get());
  }

  public static EulaViewModel_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new EulaViewModel_Factory(sharedPreferencesProvider, environmentManagerProvider);
  }

  /**
   * Lets callers that already hold both objects build the view model directly, without going
   * through providers.
   */
  public static EulaViewModel newInstance(SharedPreferences sharedPreferences,
      EnvironmentManager environmentManager) {
    return new EulaViewModel(sharedPreferences, environmentManager);
  }
}

/*
 * Builds MoneyOutViewModel from a session manager and Android SharedPreferences, each taken from
 * its provider when get() runs and passed to newInstance in constructor order.
 */
package com.solbetor.platform.ui.moneyout;

import android.content.SharedPreferences;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoneyOutViewModel_Factory implements Factory<MoneyOutViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The SharedPreferences object is whatever the bound provider returns; this factory does not
   * choose the preference file.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public MoneyOutViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MoneyOutViewModel get() {
    // The session manager is resolved before the preferences, and both are fetched on every call,
    // so nothing is cached inside the factory.
    return newInstance(sessionManagerProvider.get(), preferencesProvider.get());
  }

  public static MoneyOutViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new MoneyOutViewModel_Factory(sessionManagerProvider, preferencesProvider);
  }

  public static MoneyOutViewModel newInstance(SessionManager sessionManager,
      SharedPreferences preferences) {
    return new MoneyOutViewModel(sessionManager, preferences);
  }
}

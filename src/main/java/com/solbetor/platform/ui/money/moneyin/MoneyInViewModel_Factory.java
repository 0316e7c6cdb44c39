/*
 * Produces MoneyInViewModel objects from providers of a SessionManager, SharedPreferences and a
 * MoneyInServiceRepository. The three providers are stored once. Every get() call resolves them
 * again and passes the results to newInstance in the order that constructor declares. The factory
 * never caches a view model, so each call returns a new one.
 */
package com.solbetor.platform.ui.money.moneyin;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.MoneyInServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoneyInViewModel_Factory implements Factory<MoneyInViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider;

  public MoneyInViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.moneyInServiceRepositoryProvider = moneyInServiceRepositoryProvider;
  }

  @Override
  public MoneyInViewModel get() {
    // Resolution happens per call, so a dependency that fails to build surfaces only when a
    // MoneyInViewModel is requested, not when the factory is created.
    return newInstance(sessionManagerProvider.get(), preferencesProvider.get(), moneyInServiceRepositoryProvider.get());
  }

  /**
   * This static builder is the same as calling the constructor with these providers. It performs
   * no resolution of its own.
   */
  public static MoneyInViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<MoneyInServiceRepository> moneyInServiceRepositoryProvider) {
    return new MoneyInViewModel_Factory(sessionManagerProvider, preferencesProvider, moneyInServiceRepositoryProvider);
  }

  /**
   * Lets a caller construct the view model from concrete values without providers. The argument
   * order session, preferences, repository must be kept.
   */
  public static MoneyInViewModel newInstance(SessionManager sessionManager,
      SharedPreferences preferences, MoneyInServiceRepository moneyInServiceRepository) {
    return new MoneyInViewModel(sessionManager, preferences, moneyInServiceRepository);
  }
}

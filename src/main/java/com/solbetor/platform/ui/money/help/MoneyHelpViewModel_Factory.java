/*
 * Builds MoneyHelpViewModel instances from three providers: the Application, a SessionManager and
 * SharedPreferences. get() reads all three providers on each call and forwards the values to
 * newInstance, which calls the view model constructor in the same order.
 */
package com.solbetor.platform.ui.money.help;

import android.app.Application;
import android.content.SharedPreferences;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoneyHelpViewModel_Factory implements Factory<MoneyHelpViewModel> {
  /**
   * This is typed as Application, so the view model's context parameter is always the
   * application-wide context and never a shorter-lived one.
   */
  private final Provider<Application> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public MoneyHelpViewModel_Factory(Provider<Application> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MoneyHelpViewModel get() {
    // The provider order here (context, session, preferences) must match newInstance. Swapping two
    // arguments of the same type would still compile.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), preferencesProvider.get());
  }

  public static MoneyHelpViewModel_Factory create(Provider<Application> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new MoneyHelpViewModel_Factory(contextProvider, sessionManagerProvider, preferencesProvider);
  }

  /**
   * A direct construction path for callers that already hold all three dependencies, such as
   * tests.
   */
  public static MoneyHelpViewModel newInstance(Application context, SessionManager sessionManager,
      SharedPreferences preferences) {
    return new MoneyHelpViewModel(context, sessionManager, preferences);
  }
}

/*
 * Creates an AtmFinderViewModel for Dagger from the Application and a SessionManager. Two
 * providers are stored at construction, and each get call takes a fresh value from both and passes
 * them to newInstance, which runs the view model constructor.
 */
package com.solbetor.platform.ui.money.moneyout.atmfinder;

import android.app.Application;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AtmFinderViewModel_Factory implements Factory<AtmFinderViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AtmFinderViewModel_Factory(Provider<Application> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AtmFinderViewModel get() {
    // The Application from contextProvider fills the view model's context parameter and must come
    // before the session manager, matching the constructor's argument order.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  public static AtmFinderViewModel_Factory create(Provider<Application> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AtmFinderViewModel_Factory(contextProvider, sessionManagerProvider);
  }

  public static AtmFinderViewModel newInstance(Application context, SessionManager sessionManager) {
    return new AtmFinderViewModel(context, sessionManager);
  }
}

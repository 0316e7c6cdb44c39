/*
 * Creates SessionTimeoutViewModel objects: a SessionManager provider is stored at construction,
 * and get() resolves it and hands the result to newInstance, which calls the constructor.
 */
package com.solbetor.platform.ui.session;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionTimeoutViewModel_Factory implements Factory<SessionTimeoutViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SessionTimeoutViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionTimeoutViewModel get() {
    // Every get() builds a new view model; whether the SessionManager behind it is shared depends
    // on how the supplied provider is scoped.
    return newInstance(sessionManagerProvider.get());
  }

  public static SessionTimeoutViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionTimeoutViewModel_Factory(sessionManagerProvider);
  }

  public static SessionTimeoutViewModel newInstance(SessionManager sessionManager) {
    return new SessionTimeoutViewModel(sessionManager);
  }
}

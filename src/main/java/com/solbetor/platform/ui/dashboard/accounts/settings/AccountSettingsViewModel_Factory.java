/*
 * Creates AccountSettingsViewModel objects whose only dependency is a session manager. The session
 * manager is resolved from the stored provider on each get call and handed to newInstance.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AccountSettingsViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountSettingsViewModel_Factory(sessionManagerProvider);
  }

  public static AccountSettingsViewModel newInstance(SessionManager sessionManager) {
    return new AccountSettingsViewModel(sessionManager);
  }
}

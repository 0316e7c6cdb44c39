/*
 * Builds ProfileAddressViewModel instances whose only dependency is a SessionManager. The provider
 * is stored at construction and is not read until get(). Each get() call then fetches a session
 * manager and passes it to newInstance, which calls the ViewModel constructor.
 */
package com.solbetor.platform.ui.profile.address;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileAddressViewModel_Factory implements Factory<ProfileAddressViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ProfileAddressViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ProfileAddressViewModel get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static ProfileAddressViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new ProfileAddressViewModel_Factory(sessionManagerProvider);
  }

  /**
   * Lets a caller that already holds a SessionManager build the ViewModel directly, without a
   * provider.
   */
  public static ProfileAddressViewModel newInstance(SessionManager sessionManager) {
    return new ProfileAddressViewModel(sessionManager);
  }
}

/*
 * Produces ManageEmailsViewModel objects for Dagger from a SessionManager provider and a
 * ProfileServiceRepository provider. Both providers are held from construction and queried only
 * inside get(). get() passes their values to newInstance with the session manager first.
 */
package com.solbetor.platform.ui.profile.email;

import com.solbetor.platform.repository.ProfileServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ManageEmailsViewModel_Factory implements Factory<ManageEmailsViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProfileServiceRepository> profileRepositoryProvider;

  public ManageEmailsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ManageEmailsViewModel get() {
    // Arguments are evaluated left to right, so sessionManagerProvider is asked before
    // profileRepositoryProvider. Each call then constructs a distinct view model.
    return newInstance(sessionManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static ManageEmailsViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    return new ManageEmailsViewModel_Factory(sessionManagerProvider, profileRepositoryProvider);
  }

  /**
   * Lets callers build the view model from dependencies they have already resolved, bypassing the
   * providers.
   */
  public static ManageEmailsViewModel newInstance(SessionManager sessionManager,
      ProfileServiceRepository profileRepository) {
    return new ManageEmailsViewModel(sessionManager, profileRepository);
  }
}

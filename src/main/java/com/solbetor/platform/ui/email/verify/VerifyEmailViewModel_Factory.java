/*
 * Creates a VerifyEmailViewModel for Dagger from three dependencies: a VerifyEmailRepository, a
 * ProfileServiceRepository and a SessionManager. The factory only stores the three providers. Each
 * get call resolves all three and passes them to newInstance, which calls the view model
 * constructor in that same argument order.
 */
package com.solbetor.platform.ui.email.verify;

import com.solbetor.platform.repository.ProfileServiceRepository;
import com.solbetor.platform.repository.VerifyEmailRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  /**
   * Held unresolved; nothing is fetched until get is called.
   */
  private final Provider<VerifyEmailRepository> repositoryProvider;

  private final Provider<ProfileServiceRepository> profileRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public VerifyEmailViewModel_Factory(Provider<VerifyEmailRepository> repositoryProvider,
      Provider<ProfileServiceRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Providers resolve in argument order: the email repository, then the profile repository, then
    // the session manager. Each call yields a new view model, while sharing of the dependencies
    // depends on the providers' own scoping.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(
      Provider<VerifyEmailRepository> repositoryProvider,
      Provider<ProfileServiceRepository> profileRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VerifyEmailViewModel_Factory(repositoryProvider, profileRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Parameter order must match the VerifyEmailViewModel constructor. Swapping the two repository
   * arguments would not compile, because their types differ.
   */
  public static VerifyEmailViewModel newInstance(VerifyEmailRepository repository,
      ProfileServiceRepository profileRepository, SessionManager sessionManager) {
    return new VerifyEmailViewModel(repository, profileRepository, sessionManager);
  }
}

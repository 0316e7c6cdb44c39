/*
 * Creates PhoneNumberViewModel objects for Dagger from a ProfileServiceRepository provider and a
 * SessionManager provider. The providers are captured by the constructor, directly or through
 * create(). get() resolves both at call time before handing them to newInstance.
 */
package com.solbetor.platform.ui.profile.phonenumber;

import com.solbetor.platform.repository.ProfileServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneNumberViewModel_Factory implements Factory<PhoneNumberViewModel> {
  private final Provider<ProfileServiceRepository> profileServiceRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PhoneNumberViewModel_Factory(
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.profileServiceRepositoryProvider = profileServiceRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PhoneNumberViewModel get() {
    // The repository provider is asked first, then the session manager provider. Each call returns
    // a distinct view model built with new.
    return newInstance(profileServiceRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static PhoneNumberViewModel_Factory create(
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PhoneNumberViewModel_Factory(profileServiceRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; the repository goes
   * first.
   */
  public static PhoneNumberViewModel newInstance(ProfileServiceRepository profileRepository,
      SessionManager sessionManager) {
    return new PhoneNumberViewModel(profileRepository, sessionManager);
  }
}

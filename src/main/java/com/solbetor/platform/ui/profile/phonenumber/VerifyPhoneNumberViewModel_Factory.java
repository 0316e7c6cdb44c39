/*
 * Produces VerifyPhoneNumberViewModel objects for Dagger from providers of
 * ProfileServiceRepository and SessionManager. It takes the same two dependencies as
 * PhoneNumberViewModel_Factory, in the same order. Nothing is resolved until get() runs, and then
 * both providers are queried and their values passed to newInstance.
 */
package com.solbetor.platform.ui.profile.phonenumber;

import com.solbetor.platform.repository.ProfileServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifyPhoneNumberViewModel_Factory implements Factory<VerifyPhoneNumberViewModel> {
  private final Provider<ProfileServiceRepository> profileServiceRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public VerifyPhoneNumberViewModel_Factory(
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.profileServiceRepositoryProvider = profileServiceRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public VerifyPhoneNumberViewModel get() {
    // Evaluation is left to right, so the repository is obtained before the session manager. A
    // fresh view model is constructed on each call, whatever the providers return.
    return newInstance(profileServiceRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static VerifyPhoneNumberViewModel_Factory create(
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VerifyPhoneNumberViewModel_Factory(profileServiceRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller supplies, without touching any
   * provider.
   */
  public static VerifyPhoneNumberViewModel newInstance(ProfileServiceRepository profileRepository,
      SessionManager sessionManager) {
    return new VerifyPhoneNumberViewModel(profileRepository, sessionManager);
  }
}

/*
 * Creates ProfileChangeAddressViewModel objects backed by a ProfileServiceRepository. Building the
 * factory through its constructor or create() only stores the provider. Every get() call asks the
 * provider for a repository and passes it to newInstance, which runs the ViewModel constructor.
 * Whether ViewModels share a repository depends on what the provider returns.
 */
package com.solbetor.platform.ui.profile.address;

import com.solbetor.platform.repository.ProfileServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileChangeAddressViewModel_Factory implements Factory<ProfileChangeAddressViewModel> {
  private final Provider<ProfileServiceRepository> profileRepositoryProvider;

  public ProfileChangeAddressViewModel_Factory(
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileChangeAddressViewModel get() {
    // The provider is read here on each call rather than once when the factory is built.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileChangeAddressViewModel_Factory create(
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    return new ProfileChangeAddressViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Builds the ViewModel from a repository the caller already holds, skipping the provider lookup.
   */
  public static ProfileChangeAddressViewModel newInstance(
      ProfileServiceRepository profileRepository) {
    return new ProfileChangeAddressViewModel(profileRepository);
  }
}

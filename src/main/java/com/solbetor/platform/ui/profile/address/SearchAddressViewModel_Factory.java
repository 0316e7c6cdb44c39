/*
 * Builds SearchAddressViewModel instances from a ProfileServiceRepository provider. The provider
 * is kept unread until get() is called. Each call fetches a repository and passes it to
 * newInstance, which calls the ViewModel constructor.
 */
package com.solbetor.platform.ui.profile.address;

import com.solbetor.platform.repository.ProfileServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchAddressViewModel_Factory implements Factory<SearchAddressViewModel> {
  private final Provider<ProfileServiceRepository> profileRepositoryProvider;

  public SearchAddressViewModel_Factory(Provider<ProfileServiceRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SearchAddressViewModel get() {
    // The provider is read on every get(), so two ViewModels share a repository only if the
    // provider returns the same object.
    return newInstance(profileRepositoryProvider.get());
  }

  public static SearchAddressViewModel_Factory create(
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    return new SearchAddressViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Takes a repository the caller has already resolved, for building the ViewModel without a
   * provider.
   */
  public static SearchAddressViewModel newInstance(ProfileServiceRepository profileRepository) {
    return new SearchAddressViewModel(profileRepository);
  }
}

/*
 * Builds PrivacySettingsViewModel objects for the injection graph: the factory keeps a provider
 * for the ProfileServiceRepository, and each get() asks that provider for a repository and passes
 * it to the constructor through newInstance.
 */
package com.solbetor.platform.ui.profile.privacysettings;

import com.solbetor.platform.repository.ProfileServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  private final Provider<ProfileServiceRepository> repositoryProvider;

  public PrivacySettingsViewModel_Factory(Provider<ProfileServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // The provider is resolved on every call, and newInstance always calls the constructor, so
    // each get() returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static PrivacySettingsViewModel_Factory create(
      Provider<ProfileServiceRepository> repositoryProvider) {
    return new PrivacySettingsViewModel_Factory(repositoryProvider);
  }

  public static PrivacySettingsViewModel newInstance(ProfileServiceRepository repository) {
    return new PrivacySettingsViewModel(repository);
  }
}

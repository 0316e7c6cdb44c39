/*
 * Creates EditEmailsViewModel objects for Dagger from one ProfileServiceRepository provider. The
 * provider is kept at construction and is queried only when get() runs.
 */
package com.solbetor.platform.ui.profile.email;

import com.solbetor.platform.repository.ProfileServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditEmailsViewModel_Factory implements Factory<EditEmailsViewModel> {
  private final Provider<ProfileServiceRepository> profileRepositoryProvider;

  public EditEmailsViewModel_Factory(
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public EditEmailsViewModel get() {
    // The repository is fetched on every call and handed to newInstance, so each call yields a new
    // view model built with new.
    return newInstance(profileRepositoryProvider.get());
  }

  public static EditEmailsViewModel_Factory create(
      Provider<ProfileServiceRepository> profileRepositoryProvider) {
    return new EditEmailsViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already holds.
   */
  public static EditEmailsViewModel newInstance(ProfileServiceRepository profileRepository) {
    return new EditEmailsViewModel(profileRepository);
  }
}

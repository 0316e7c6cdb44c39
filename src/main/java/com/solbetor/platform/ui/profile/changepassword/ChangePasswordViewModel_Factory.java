/*
 * Builds ChangePasswordViewModel objects for Dagger from two javax.inject providers, one for
 * ProfileServiceRepository and one for SharedPreferences. The constructor only stores the
 * providers and resolves nothing. Each get() call asks both providers for their current values and
 * passes them to newInstance.
 */
package com.solbetor.platform.ui.profile.changepassword;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.ProfileServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Queried in get() before sharedPreferencesProvider, because Java evaluates arguments left to
   * right and this one comes first in newInstance.
   */
  private final Provider<ProfileServiceRepository> profileServiceRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.profileServiceRepositoryProvider = profileServiceRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Every call creates a separate view model with new. Whether the two dependencies are shared
    // between view models depends on what the providers return.
    return newInstance(profileServiceRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ChangePasswordViewModel_Factory(profileServiceRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without the providers.
   */
  public static ChangePasswordViewModel newInstance(
      ProfileServiceRepository profileServiceRepository, SharedPreferences sharedPreferences) {
    return new ChangePasswordViewModel(profileServiceRepository, sharedPreferences);
  }
}

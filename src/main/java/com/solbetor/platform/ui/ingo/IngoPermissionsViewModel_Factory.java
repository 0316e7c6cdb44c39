/*
 * Builds IngoPermissionsViewModel objects for Dagger from a check-cashing repository provider and
 * a SharedPreferences provider. Construction through create() or the constructor only records the
 * providers. get() resolves one value from each and passes them, repository first, to
 * newInstance().
 */
package com.solbetor.platform.ui.ingo;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.RemoteCheckCashingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IngoPermissionsViewModel_Factory implements Factory<IngoPermissionsViewModel> {
  private final Provider<RemoteCheckCashingRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public IngoPermissionsViewModel_Factory(
      Provider<RemoteCheckCashingRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IngoPermissionsViewModel get() {
    // A new view model is built on every call, and newInstance() can also be called directly when
    // both dependencies are already in hand.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static IngoPermissionsViewModel_Factory create(
      Provider<RemoteCheckCashingRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new IngoPermissionsViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  public static IngoPermissionsViewModel newInstance(RemoteCheckCashingRepository repository,
      SharedPreferences preferences) {
    return new IngoPermissionsViewModel(repository, preferences);
  }
}

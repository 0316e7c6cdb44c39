/*
 * Builds IngoAuthorizationViewModel objects for Dagger from two providers, one for the
 * check-cashing repository and one for SharedPreferences. The constructor and create() only store
 * the providers. Nothing is resolved until get(), which takes one value from each provider and
 * hands both to newInstance().
 */
package com.solbetor.platform.ui.ingo;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.RemoteCheckCashingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IngoAuthorizationViewModel_Factory implements Factory<IngoAuthorizationViewModel> {
  private final Provider<RemoteCheckCashingRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public IngoAuthorizationViewModel_Factory(
      Provider<RemoteCheckCashingRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IngoAuthorizationViewModel get() {
    // Each call asks both providers again and constructs a new view model, so whether two view
    // models share a repository depends on how the providers are scoped.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static IngoAuthorizationViewModel_Factory create(
      Provider<RemoteCheckCashingRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new IngoAuthorizationViewModel_Factory(repositoryProvider, preferencesProvider);
  }

  public static IngoAuthorizationViewModel newInstance(RemoteCheckCashingRepository repository,
      SharedPreferences preferences) {
    return new IngoAuthorizationViewModel(repository, preferences);
  }
}

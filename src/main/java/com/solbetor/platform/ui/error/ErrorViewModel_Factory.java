/*
 * Produces ErrorViewModel instances for Dagger from a single ErrorRepository provider. get
 * resolves the provider and passes the repository to newInstance, and create builds a new factory
 * around the given provider.
 */
package com.solbetor.platform.ui.error;

import com.solbetor.platform.repository.ErrorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  private final Provider<ErrorRepository> repositoryProvider;

  public ErrorViewModel_Factory(Provider<ErrorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ErrorViewModel get() {
    // The provider is consulted on every get, so each view model may receive a shared or a fresh
    // repository, depending on its scope.
    return newInstance(repositoryProvider.get());
  }

  public static ErrorViewModel_Factory create(Provider<ErrorRepository> repositoryProvider) {
    return new ErrorViewModel_Factory(repositoryProvider);
  }

  public static ErrorViewModel newInstance(ErrorRepository repository) {
    return new ErrorViewModel(repository);
  }
}

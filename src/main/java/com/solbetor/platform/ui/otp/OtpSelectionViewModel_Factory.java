/*
 * Builds OtpSelectionViewModel instances from a LoginRepository provider. The provider is only
 * stored when the factory is made, and it is read inside get(). Each get() call asks the provider
 * for a repository and passes it to newInstance, which runs the ViewModel constructor.
 */
package com.solbetor.platform.ui.otp;

import com.solbetor.platform.repository.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OtpSelectionViewModel_Factory implements Factory<OtpSelectionViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  public OtpSelectionViewModel_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpSelectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static OtpSelectionViewModel_Factory create(Provider<LoginRepository> repositoryProvider) {
    return new OtpSelectionViewModel_Factory(repositoryProvider);
  }

  /**
   * Takes a repository that has already been resolved, so a caller that holds one can build the
   * ViewModel without going through a provider.
   */
  public static OtpSelectionViewModel newInstance(LoginRepository repository) {
    return new OtpSelectionViewModel(repository);
  }
}

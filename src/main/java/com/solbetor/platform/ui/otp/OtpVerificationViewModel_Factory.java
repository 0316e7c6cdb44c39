/*
 * Creates OtpVerificationViewModel objects from a LoginRepository provider and a SessionManager
 * provider. Nothing is resolved when the factory is built. Each get() pulls one value from each
 * provider, repository first, and passes the pair to newInstance, which invokes the ViewModel
 * constructor with the same order.
 */
package com.solbetor.platform.ui.otp;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OtpVerificationViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // The providers are read again on each call rather than cached here, so any sharing of
    // dependencies between ViewModels comes from the providers themselves.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OtpVerificationViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Builds the ViewModel directly from instances the caller already has, skipping the providers.
   */
  public static OtpVerificationViewModel newInstance(LoginRepository repository,
      SessionManager sessionManager) {
    return new OtpVerificationViewModel(repository, sessionManager);
  }
}

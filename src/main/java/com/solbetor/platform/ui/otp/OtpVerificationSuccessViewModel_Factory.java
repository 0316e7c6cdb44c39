/*
 * Builds OtpVerificationSuccessViewModel instances from two providers, one for LoginRepository and
 * one for SessionManager. The constructor and create() only store the providers. Each get() call
 * then asks the repository provider and then the session provider for a value, and hands both to
 * newInstance, which calls the ViewModel constructor in that argument order.
 */
package com.solbetor.platform.ui.otp;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OtpVerificationSuccessViewModel_Factory implements Factory<OtpVerificationSuccessViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OtpVerificationSuccessViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OtpVerificationSuccessViewModel get() {
    // Both providers are read on every call, so whether two ViewModels share a repository or
    // session manager depends on what those providers return.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static OtpVerificationSuccessViewModel_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OtpVerificationSuccessViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Accepts dependencies that have already been resolved, which lets a ViewModel be built without
   * providers. The two parameter types differ, so if the arguments are swapped the code will not
   * compile.
   */
  public static OtpVerificationSuccessViewModel newInstance(LoginRepository repository,
      SessionManager sessionManager) {
    return new OtpVerificationSuccessViewModel(repository, sessionManager);
  }
}

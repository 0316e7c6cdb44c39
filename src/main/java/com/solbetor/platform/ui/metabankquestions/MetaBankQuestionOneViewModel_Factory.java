/*
 * Builds MetaBankQuestionOneViewModel objects for Dagger from three providers: an onboarding
 * repository, a login repository and a session manager. The providers are stored at construction.
 * Each get() call asks every provider for its current value and passes the three values, in
 * constructor order, to newInstance. The factory keeps no view model of its own, so every call
 * produces a new one.
 */
package com.solbetor.platform.ui.metabankquestions;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.repository.OnboardingRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MetaBankQuestionOneViewModel_Factory implements Factory<MetaBankQuestionOneViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MetaBankQuestionOneViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MetaBankQuestionOneViewModel get() {
    // Providers are resolved here and not in the constructor, so a dependency is looked up only
    // when a view model is requested. Whether two view models share a repository depends on how
    // that binding is scoped.
    return newInstance(repositoryProvider.get(), loginRepositoryProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Works like the constructor and adds no caching, so each call returns a separate factory.
   */
  public static MetaBankQuestionOneViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MetaBankQuestionOneViewModel_Factory(repositoryProvider, loginRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the dependencies can build a view model
   * directly. The argument order must match the view model constructor.
   */
  public static MetaBankQuestionOneViewModel newInstance(OnboardingRepository repository,
      LoginRepository loginRepository, SessionManager sessionManager) {
    return new MetaBankQuestionOneViewModel(repository, loginRepository, sessionManager);
  }
}

/*
 * Builds a LoginRepository from providers of LoginService, UserService, FeaturesService and
 * SessionManager. get() resolves the four providers and passes them to newInstance, which hands
 * them to the constructor in the same order. The factory stores only the providers, so
 * dependencies are fetched at get() time and each call creates a new LoginRepository.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.FeaturesService;
import com.solbetor.platform.api.LoginService;
import com.solbetor.platform.api.UserService;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  // Supplies the LoginService, which newInstance takes as its first argument under the name
  // service.
  private final Provider<LoginService> serviceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<FeaturesService> featuresServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LoginRepository_Factory(Provider<LoginService> serviceProvider,
      Provider<UserService> userServiceProvider, Provider<FeaturesService> featuresServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.userServiceProvider = userServiceProvider;
    this.featuresServiceProvider = featuresServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginRepository get() {
    // Providers are called left to right; if one throws, the later ones are not asked and no
    // repository is built.
    return newInstance(serviceProvider.get(), userServiceProvider.get(), featuresServiceProvider.get(), sessionManagerProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginService> serviceProvider,
      Provider<UserService> userServiceProvider, Provider<FeaturesService> featuresServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LoginRepository_Factory(serviceProvider, userServiceProvider, featuresServiceProvider, sessionManagerProvider);
  }

  // Usable directly when the four dependencies are already at hand, skipping the providers.
  public static LoginRepository newInstance(LoginService service, UserService userService,
      FeaturesService featuresService, SessionManager sessionManager) {
    return new LoginRepository(service, userService, featuresService, sessionManager);
  }
}

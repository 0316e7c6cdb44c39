/*
 * Creates a WebViewRepository from a Provider of UserService: get() resolves the service and
 * newInstance passes it to the constructor.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.UserService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewRepository_Factory implements Factory<WebViewRepository> {
  private final Provider<UserService> userServiceProvider;

  public WebViewRepository_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public WebViewRepository get() {
    // Every call asks the provider again and returns a new WebViewRepository; the factory holds no
    // earlier instance.
    return newInstance(userServiceProvider.get());
  }

  public static WebViewRepository_Factory create(Provider<UserService> userServiceProvider) {
    return new WebViewRepository_Factory(userServiceProvider);
  }

  public static WebViewRepository newInstance(UserService userService) {
    return new WebViewRepository(userService);
  }
}

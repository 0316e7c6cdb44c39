/*
 * Builds a ProfileServiceRepository from providers of ProfileService and UserService. get()
 * resolves both, profile first, and newInstance passes them to the constructor in that order.
 */
package com.solbetor.platform.repository;

import com.solbetor.platform.api.ProfileService;
import com.solbetor.platform.api.UserService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileServiceRepository_Factory implements Factory<ProfileServiceRepository> {
  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public ProfileServiceRepository_Factory(Provider<ProfileService> profileServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ProfileServiceRepository get() {
    // Each call asks both providers again and returns a new repository; if the profile provider
    // throws, the user provider is never called.
    return newInstance(profileServiceProvider.get(), userServiceProvider.get());
  }

  public static ProfileServiceRepository_Factory create(
      Provider<ProfileService> profileServiceProvider, Provider<UserService> userServiceProvider) {
    return new ProfileServiceRepository_Factory(profileServiceProvider, userServiceProvider);
  }

  // Callers holding both services can use this directly and skip the providers.
  public static ProfileServiceRepository newInstance(ProfileService profileService,
      UserService userService) {
    return new ProfileServiceRepository(profileService, userService);
  }
}

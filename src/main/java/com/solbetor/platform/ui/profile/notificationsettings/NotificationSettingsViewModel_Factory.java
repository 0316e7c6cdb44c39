/*
 * Builds NotificationSettingsViewModel objects for Dagger from three providers:
 * DashboardRepository, ProfileServiceRepository and SessionManager. The constructor only stores
 * the providers, so nothing is resolved until get() runs. Each get() call then resolves all three
 * afresh and forwards them to newInstance in that order.
 */
package com.solbetor.platform.ui.profile.notificationsettings;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.repository.ProfileServiceRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Supplies the DashboardRepository that the view model receives as its first constructor
   * argument, which newInstance calls repository.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<ProfileServiceRepository> profileServiceRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NotificationSettingsViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileServiceRepositoryProvider = profileServiceRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The providers are queried left to right, starting with the dashboard repository, and a new
    // view model is created on every call. Whether the dependencies themselves are shared depends
    // on the providers.
    return newInstance(repositoryProvider.get(), profileServiceRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<ProfileServiceRepository> profileServiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NotificationSettingsViewModel_Factory(repositoryProvider, profileServiceRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and need no providers.
   */
  public static NotificationSettingsViewModel newInstance(
      DashboardRepository repository, ProfileServiceRepository profileServiceRepository,
      SessionManager sessionManager) {
    return new NotificationSettingsViewModel(repository, profileServiceRepository, sessionManager);
  }
}

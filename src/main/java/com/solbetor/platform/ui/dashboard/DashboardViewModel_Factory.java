/*
 * Builds DashboardViewModel objects on demand from three dependency sources: a repository, a
 * session manager and shared preferences. The constructor or create stores the providers. Each get
 * call resolves all three and hands them to newInstance, which calls the view model constructor.
 */
package com.solbetor.platform.ui.dashboard;

import android.content.SharedPreferences;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * This provider is asked again on every get call, because the factory keeps no resolved value of
   * its own.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DashboardViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), preferencesProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, sessionManagerProvider, preferencesProvider);
  }

  public static DashboardViewModel newInstance(DashboardRepository repository,
      SessionManager sessionManager, SharedPreferences preferences) {
    return new DashboardViewModel(repository, sessionManager, preferences);
  }
}

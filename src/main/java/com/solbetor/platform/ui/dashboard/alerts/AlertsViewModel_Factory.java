/*
 * Builds AlertsViewModel objects from four dependency providers. The constructor only stores the
 * providers, and nothing is resolved until get runs. get asks each provider for a value, left to
 * right in field order, and hands the four results to newInstance. newInstance is the single place
 * that calls the view model constructor. Because the class implements Dagger's Factory, which is
 * itself a Provider, an instance can stand in wherever a Provider of AlertsViewModel is needed.
 */
package com.solbetor.platform.ui.dashboard.alerts;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.repository.ProfileServiceRepository;
import com.solbetor.platform.util.EnvironmentManager;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AlertsViewModel_Factory implements Factory<AlertsViewModel> {
    private final Provider<DashboardRepository> repositoryProvider;

    private final Provider<ProfileServiceRepository> profileRepositoryProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<EnvironmentManager> environmentManagerProvider;

    /**
     * The providers are kept as given, with no null check. A null one fails only later, with a
     * NullPointerException, when get calls it.
     */
    public AlertsViewModel_Factory(
            Provider<DashboardRepository> repositoryProvider,
            Provider<ProfileServiceRepository> profileRepositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<EnvironmentManager> environmentManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.environmentManagerProvider = environmentManagerProvider;
    }

    @Override
    public AlertsViewModel get() {
        // Each call resolves all four providers again and returns a new view model. Whether the
        // repositories and managers are shared across calls depends on how each provider is bound.
        return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), sessionManagerProvider.get(), environmentManagerProvider.get());
    }

    public static AlertsViewModel_Factory create(
            Provider<DashboardRepository> repositoryProvider,
            Provider<ProfileServiceRepository> profileRepositoryProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<EnvironmentManager> environmentManagerProvider) {
        return new AlertsViewModel_Factory(repositoryProvider, profileRepositoryProvider, sessionManagerProvider, environmentManagerProvider);
    }

    public static AlertsViewModel newInstance(DashboardRepository repository,
            ProfileServiceRepository profileRepository, SessionManager sessionManager,
            EnvironmentManager environmentManager) {
        return new AlertsViewModel(repository, profileRepository, sessionManager, environmentManager);
    }
}

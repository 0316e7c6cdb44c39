/*
 * Builds VirtualCardViewModel objects from a DashboardRepository provider and a SessionManager
 * provider. Both are stored at construction and only resolved inside get. get passes the results,
 * repository first, to newInstance, which calls the view model constructor.
 */
package com.solbetor.platform.ui.dashboard.alerts.virtualcard;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VirtualCardViewModel_Factory implements Factory<VirtualCardViewModel> {
    private final Provider<DashboardRepository> repositoryProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    public VirtualCardViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
            Provider<SessionManager> sessionManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public VirtualCardViewModel get() {
        // Returns a new view model per call. Both providers are queried again each time, so any
        // sharing of the repository or session manager comes from their bindings.
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
    }

    public static VirtualCardViewModel_Factory create(
            Provider<DashboardRepository> repositoryProvider,
            Provider<SessionManager> sessionManagerProvider) {
        return new VirtualCardViewModel_Factory(repositoryProvider, sessionManagerProvider);
    }

    /**
     * Lets a caller that already holds both dependencies build the view model without wrapping
     * them in providers.
     */
    public static VirtualCardViewModel newInstance(DashboardRepository repository,
            SessionManager sessionManager) {
        return new VirtualCardViewModel(repository, sessionManager);
    }
}

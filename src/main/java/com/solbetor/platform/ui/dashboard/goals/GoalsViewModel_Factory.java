/*
 * Creates GoalsViewModel objects. The DashboardRepository and SessionManager come from providers
 * that the constructor stores and that are only read inside get. get passes the two resolved
 * values to newInstance, the sole constructor call. A change to the view model's constructor
 * therefore needs matching edits in newInstance, get, create and the provider fields.
 */
package com.solbetor.platform.ui.dashboard.goals;

import com.solbetor.platform.repository.DashboardRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GoalsViewModel_Factory implements Factory<GoalsViewModel> {
    private final Provider<DashboardRepository> repositoryProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    public GoalsViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
            Provider<SessionManager> sessionManagerProvider) {
        // There are no null checks, so a missing provider shows up as a NullPointerException at
        // the first get.
        this.repositoryProvider = repositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public GoalsViewModel get() {
        return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
    }

    public static GoalsViewModel_Factory create(Provider<DashboardRepository> repositoryProvider,
            Provider<SessionManager> sessionManagerProvider) {
        return new GoalsViewModel_Factory(repositoryProvider, sessionManagerProvider);
    }

    public static GoalsViewModel newInstance(DashboardRepository repository,
            SessionManager sessionManager) {
        return new GoalsViewModel(repository, sessionManager);
    }
}

/*
 * Builds CreateSubAccountReviewDetailsViewModel objects around a DashboardRepository, their only
 * dependency. The repository is held as a provider and resolved lazily inside get.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import com.solbetor.platform.repository.DashboardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateSubAccountReviewDetailsViewModel_Factory implements Factory<CreateSubAccountReviewDetailsViewModel> {
    private final Provider<DashboardRepository> dashboardRepositoryProvider;

    public CreateSubAccountReviewDetailsViewModel_Factory(
            Provider<DashboardRepository> dashboardRepositoryProvider) {
        this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    }

    @Override
    public CreateSubAccountReviewDetailsViewModel get() {
        // Resolves the repository provider on each call and returns a new view model. Whether one
        // repository is reused across view models depends on the provider's binding.
        return newInstance(dashboardRepositoryProvider.get());
    }

    public static CreateSubAccountReviewDetailsViewModel_Factory create(
            Provider<DashboardRepository> dashboardRepositoryProvider) {
        return new CreateSubAccountReviewDetailsViewModel_Factory(dashboardRepositoryProvider);
    }

    /**
     * Calls the constructor directly, for callers that already hold a DashboardRepository.
     */
    public static CreateSubAccountReviewDetailsViewModel newInstance(
            DashboardRepository dashboardRepository) {
        return new CreateSubAccountReviewDetailsViewModel(dashboardRepository);
    }
}

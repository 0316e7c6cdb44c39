/*
 * Builds CreateSubAccountInfoViewModel objects. Their only dependency, a SessionManager, is read
 * from a stored provider each time get runs.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateSubAccountInfoViewModel_Factory implements Factory<CreateSubAccountInfoViewModel> {
    private final Provider<SessionManager> sessionManagerProvider;

    public CreateSubAccountInfoViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public CreateSubAccountInfoViewModel get() {
        // The provider is queried on every call, and a new view model is returned each time.
        // Whether all of them share one SessionManager depends on the provider's binding.
        return newInstance(sessionManagerProvider.get());
    }

    public static CreateSubAccountInfoViewModel_Factory create(
            Provider<SessionManager> sessionManagerProvider) {
        return new CreateSubAccountInfoViewModel_Factory(sessionManagerProvider);
    }

    /**
     * Direct path for callers that already hold a SessionManager.
     */
    public static CreateSubAccountInfoViewModel newInstance(SessionManager sessionManager) {
        return new CreateSubAccountInfoViewModel(sessionManager);
    }
}

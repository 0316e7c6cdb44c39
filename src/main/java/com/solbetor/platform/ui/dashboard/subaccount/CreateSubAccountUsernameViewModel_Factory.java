/*
 * Creates CreateSubAccountUsernameViewModel objects. The constructor stores a SessionManager
 * provider, get reads it on each call, and the value goes to newInstance, which calls the view
 * model constructor.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateSubAccountUsernameViewModel_Factory implements Factory<CreateSubAccountUsernameViewModel> {
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * No null check is made on the provider, so a null one fails at get with NullPointerException.
     */
    public CreateSubAccountUsernameViewModel_Factory(
            Provider<SessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public CreateSubAccountUsernameViewModel get() {
        // Every call queries the provider again and returns a new view model.
        return newInstance(sessionManagerProvider.get());
    }

    public static CreateSubAccountUsernameViewModel_Factory create(
            Provider<SessionManager> sessionManagerProvider) {
        return new CreateSubAccountUsernameViewModel_Factory(sessionManagerProvider);
    }

    public static CreateSubAccountUsernameViewModel newInstance(SessionManager sessionManager) {
        return new CreateSubAccountUsernameViewModel(sessionManager);
    }
}

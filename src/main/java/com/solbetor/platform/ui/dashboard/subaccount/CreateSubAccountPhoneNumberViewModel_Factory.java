/*
 * Creates CreateSubAccountPhoneNumberViewModel objects from one SessionManager provider. The
 * constructor stores the provider, and get resolves it and forwards the value to newInstance.
 * newInstance is the only place the view model's constructor is called.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateSubAccountPhoneNumberViewModel_Factory implements Factory<CreateSubAccountPhoneNumberViewModel> {
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Accepts the provider unchecked, so a null provider throws NullPointerException only when get
     * first runs.
     */
    public CreateSubAccountPhoneNumberViewModel_Factory(
            Provider<SessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public CreateSubAccountPhoneNumberViewModel get() {
        return newInstance(sessionManagerProvider.get());
    }

    public static CreateSubAccountPhoneNumberViewModel_Factory create(
            Provider<SessionManager> sessionManagerProvider) {
        return new CreateSubAccountPhoneNumberViewModel_Factory(sessionManagerProvider);
    }

    /**
     * Usable without providers by passing a SessionManager directly.
     */
    public static CreateSubAccountPhoneNumberViewModel newInstance(SessionManager sessionManager) {
        return new CreateSubAccountPhoneNumberViewModel(sessionManager);
    }
}

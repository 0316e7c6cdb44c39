/*
 * Builds CreateSubAccountViewModel objects from a SessionManager provider and a LoginRepository
 * provider. The constructor only stores them. get resolves both, session manager first, and passes
 * them to newInstance in the order the view model constructor takes them.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import com.solbetor.platform.repository.LoginRepository;
import com.solbetor.platform.util.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateSubAccountViewModel_Factory implements Factory<CreateSubAccountViewModel> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<LoginRepository> loginRepositoryProvider;

    /**
     * The order here, in create and in newInstance is session manager, then login repository.
     * Because the two types differ, swapping them fails to compile.
     */
    public CreateSubAccountViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
            Provider<LoginRepository> loginRepositoryProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    @Override
    public CreateSubAccountViewModel get() {
        // Each call yields a new view model. Whether dependencies are shared between results
        // depends on the providers' bindings.
        return newInstance(sessionManagerProvider.get(), loginRepositoryProvider.get());
    }

    public static CreateSubAccountViewModel_Factory create(
            Provider<SessionManager> sessionManagerProvider,
            Provider<LoginRepository> loginRepositoryProvider) {
        return new CreateSubAccountViewModel_Factory(sessionManagerProvider, loginRepositoryProvider);
    }

    public static CreateSubAccountViewModel newInstance(SessionManager sessionManager,
            LoginRepository loginRepository) {
        return new CreateSubAccountViewModel(sessionManager, loginRepository);
    }
}

/*
 * Serves, as a Dagger Factory of String, the value of
 * CreateSubAccountUsernameViewModel_HiltModules.KeyModule.provide after checking it is not null.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateSubAccountUsernameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        // Delegates to the static provide, so instance and static callers get the same checked
        // value.
        return provide();
    }

    public static CreateSubAccountUsernameViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(CreateSubAccountUsernameViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * Created lazily and once, by JVM class initialization on first use in create.
         */
        private static final CreateSubAccountUsernameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSubAccountUsernameViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

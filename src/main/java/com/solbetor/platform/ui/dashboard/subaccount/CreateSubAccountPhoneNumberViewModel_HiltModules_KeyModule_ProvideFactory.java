/*
 * Wraps CreateSubAccountPhoneNumberViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String. Both get and the static provide return the module's value after a null check.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateSubAccountPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CreateSubAccountPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        // Returns the holder's shared instance. The factory has no state, so one copy serves all
        // callers of create.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(CreateSubAccountPhoneNumberViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * Initialized once, on first access.
         */
        private static final CreateSubAccountPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSubAccountPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

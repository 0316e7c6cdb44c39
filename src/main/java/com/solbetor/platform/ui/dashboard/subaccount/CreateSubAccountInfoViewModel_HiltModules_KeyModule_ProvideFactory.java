/*
 * Exposes the non-null String from CreateSubAccountInfoViewModel_HiltModules.KeyModule.provide as
 * a Dagger Factory of String.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateSubAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CreateSubAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException,
        // so neither provide nor get returns null.
        return Preconditions.checkNotNullFromProvides(CreateSubAccountInfoViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * JVM class initialization builds this the first time create reads it, and only then.
         */
        private static final CreateSubAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSubAccountInfoViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

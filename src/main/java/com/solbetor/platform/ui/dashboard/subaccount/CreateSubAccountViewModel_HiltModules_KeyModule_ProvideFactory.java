/*
 * Returns, through Dagger's Factory of String, the non-null value of
 * CreateSubAccountViewModel_HiltModules.KeyModule.provide.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateSubAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CreateSubAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null result throws NullPointerException here rather than reaching get's caller.
        return Preconditions.checkNotNullFromProvides(CreateSubAccountViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * A single instance, built by JVM class initialization the first time create reads the
         * holder.
         */
        private static final CreateSubAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSubAccountViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

/*
 * Returns, as a Dagger Factory of String, whatever AlertsViewModel_HiltModules.KeyModule.provide
 * gives, after a null check.
 */
package com.solbetor.platform.ui.dashboard.alerts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AlertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AlertsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // caller receives null.
        return Preconditions.checkNotNullFromProvides(AlertsViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * JVM class initialization creates this once, the first time create reads it. The factory
         * holds no state, so one shared object serves every create call.
         */
        private static final AlertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

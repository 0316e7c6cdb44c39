/*
 * Hands out the String from VirtualCardViewModel_HiltModules.KeyModule.provide through Dagger's
 * Factory interface. get and the static provide return the same checked value.
 */
package com.solbetor.platform.ui.dashboard.alerts.virtualcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VirtualCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static VirtualCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(VirtualCardViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * The JVM creates INSTANCE once, lazily, when create first reads the holder.
         */
        private static final VirtualCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualCardViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

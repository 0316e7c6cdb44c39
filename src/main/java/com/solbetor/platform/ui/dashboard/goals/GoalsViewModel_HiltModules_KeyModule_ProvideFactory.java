/*
 * Provides the String returned by GoalsViewModel_HiltModules.KeyModule.provide, checked for null,
 * through Dagger's Factory interface.
 */
package com.solbetor.platform.ui.dashboard.goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static GoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Hands back the single lazily built holder instance instead of constructing a new
        // factory. The class has no fields that could differ between copies.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(GoalsViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final GoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

/*
 * Produces the String from CreateSubAccountReviewDetailsViewModel_HiltModules.KeyModule.provide as
 * a Dagger Factory, refusing null.
 */
package com.solbetor.platform.ui.dashboard.subaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateSubAccountReviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CreateSubAccountReviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Preconditions.checkNotNullFromProvides passes the value through unchanged, or throws
        // NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(CreateSubAccountReviewDetailsViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * The nested holder class defers building INSTANCE until create first reads it. JVM class
         * initialization runs only once, so create keeps returning that one object.
         */
        private static final CreateSubAccountReviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSubAccountReviewDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}

/*
 * Exposes the String returned by ForgotCredentialsViewModel_HiltModules.KeyModule.provide() as a
 * Dagger Factory of String. The factory keeps no state, so create() returns the same instance each
 * time.
 */
package com.solbetor.platform.ui.login.forgotcredentials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForgotCredentialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotCredentialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException rather than returning null if the key module yields null.
    return Preconditions.checkNotNullFromProvides(ForgotCredentialsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ForgotCredentialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotCredentialsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the String from ForgotCredentialsSuccessViewModel_HiltModules.KeyModule.provide()
 * through Dagger's Factory interface. get() and provide() return the same null-checked value, and
 * create() returns a single shared factory.
 */
package com.solbetor.platform.ui.login.forgotcredentials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForgotCredentialsSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotCredentialsSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotCredentialsSuccessViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder is initialized on first access only, and the JVM runs that initialization once
     * even with concurrent callers.
     */
    private static final ForgotCredentialsSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotCredentialsSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Creates ForgotCredentialsSuccessViewModel objects for Dagger. The view model has no constructor
 * arguments, so the factory holds no providers. create() returns one shared factory, while each
 * get() returns a new view model.
 */
package com.solbetor.platform.ui.login.forgotcredentials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ForgotCredentialsSuccessViewModel_Factory implements Factory<ForgotCredentialsSuccessViewModel> {
  @Override
  public ForgotCredentialsSuccessViewModel get() {
    return newInstance();
  }

  public static ForgotCredentialsSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgotCredentialsSuccessViewModel newInstance() {
    return new ForgotCredentialsSuccessViewModel();
  }

  public static final class InstanceHolder {
    private static final ForgotCredentialsSuccessViewModel_Factory INSTANCE = new ForgotCredentialsSuccessViewModel_Factory();

    private InstanceHolder() {}
  }
}

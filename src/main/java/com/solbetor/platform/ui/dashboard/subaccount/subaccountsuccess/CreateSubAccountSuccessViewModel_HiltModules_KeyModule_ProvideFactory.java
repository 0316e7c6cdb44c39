/*
 * Exposes the string key from CreateSubAccountSuccessViewModel_HiltModules.KeyModule.provide as a
 * Dagger Factory of String. get and provide both route to that module method, and create always
 * returns one stateless factory object kept in the holder.
 */
package com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CreateSubAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateSubAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(CreateSubAccountSuccessViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CreateSubAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSubAccountSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Hands out the String returned by
 * RequestMoneyEditContactViewModel_HiltModules.KeyModule.provide(). The value is checked for null
 * on every call, so a null surfaces here as a NullPointerException instead of later.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.editcontact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RequestMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // There is no state to hold, so one instance from InstanceHolder serves every caller of
    // create().
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestMoneyEditContactViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RequestMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Returns the String given by RequestMoneyListContactsViewModel_HiltModules.KeyModule.provide(),
 * through either get() or the static provide(). A null from that method is rejected with a
 * NullPointerException by checkNotNullFromProvides rather than passed on.
 */
package com.solbetor.platform.ui.money.moneyin.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RequestMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance, created lazily through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestMoneyListContactsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RequestMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestMoneyListContactsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

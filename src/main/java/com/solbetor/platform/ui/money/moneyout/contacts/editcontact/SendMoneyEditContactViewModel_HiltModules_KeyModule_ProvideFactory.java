/*
 * Supplies the String returned by SendMoneyEditContactViewModel_HiltModules.KeyModule.provide()
 * through the Factory interface, with create() handing out one shared, stateless factory.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.editcontact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(SendMoneyEditContactViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class only when INSTANCE is first read, so the singleton is
   * created lazily, once and without locking.
   */
  public static final class InstanceHolder {
    private static final SendMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMoneyEditContactViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the String key for RetailerBarcodeViewModel by calling
 * RetailerBarcodeViewModel_HiltModules.KeyModule.provide(). It has no state, so create() shares a
 * single instance.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RetailerBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RetailerBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from KeyModule.provide() makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetailerBarcodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds INSTANCE only on first use of create(), and JVM class initialization makes
   * that thread-safe.
   */
  public static final class InstanceHolder {
    private static final RetailerBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetailerBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

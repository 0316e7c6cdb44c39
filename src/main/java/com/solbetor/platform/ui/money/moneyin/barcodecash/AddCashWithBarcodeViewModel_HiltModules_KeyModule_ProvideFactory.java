/*
 * Provides the String key for AddCashWithBarcodeViewModel from
 * AddCashWithBarcodeViewModel_HiltModules.KeyModule. The factory holds nothing, so create()
 * returns one instance shared by all callers.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AddCashWithBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCashWithBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() yields null, this throws a NullPointerException instead of handing
    // null to the graph.
    return Preconditions.checkNotNullFromProvides(AddCashWithBarcodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder lazily on the first create() call, so the shared factory is
   * built once and safely across threads.
   */
  public static final class InstanceHolder {
    private static final AddCashWithBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCashWithBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

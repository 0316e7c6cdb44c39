/*
 * Supplies the String key for SearchAddressViewModel from its KeyModule. The factory is stateless,
 * so create() returns one shared instance from InstanceHolder. get() delegates to the static
 * provide().
 */
package com.solbetor.platform.ui.profile.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so every returned key is non-null.
    return Preconditions.checkNotNullFromProvides(SearchAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes the holder on the first create() call and only once, so every caller gets
   * the same INSTANCE.
   */
  public static final class InstanceHolder {
    private static final SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the String returned by PrivacySettingsViewModel_HiltModules.KeyModule.provide() through
 * the Factory interface, rejecting null, and hands out one shared factory object from create().
 */
package com.solbetor.platform.ui.profile.privacysettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(PrivacySettingsViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this nested class, and so builds INSTANCE, only on the first create()
  // call.
  public static final class InstanceHolder {
    private static final PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

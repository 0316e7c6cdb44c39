/*
 * Offers the String from NotificationSettingsViewModel_HiltModules.KeyModule.provide() through the
 * Dagger Factory interface. The instance get() method just calls the static provide().
 */
package com.solbetor.platform.ui.profile.notificationsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing the null on.
    return Preconditions.checkNotNullFromProvides(NotificationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, when the JVM first initializes this holder, so repeated create()
   * calls return the same field-free factory.
   */
  public static final class InstanceHolder {
    private static final NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

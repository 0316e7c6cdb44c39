/*
 * Wraps ManageEmailsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String, with
 * get() forwarding to the static provide().
 */
package com.solbetor.platform.ui.profile.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ManageEmailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageEmailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(ManageEmailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs once, when INSTANCE is first read, so create() always hands back
   * this one shared factory.
   */
  public static final class InstanceHolder {
    private static final ManageEmailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageEmailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

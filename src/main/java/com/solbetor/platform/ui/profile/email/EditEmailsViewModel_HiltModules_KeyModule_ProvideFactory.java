/*
 * Exposes the String from EditEmailsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory,
 * and get() simply delegates to the static provide().
 */
package com.solbetor.platform.ui.profile.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EditEmailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditEmailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // value is never handed on.
    return Preconditions.checkNotNullFromProvides(EditEmailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first use of INSTANCE, so every create() call returns
   * the same factory, which has no fields.
   */
  public static final class InstanceHolder {
    private static final EditEmailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditEmailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

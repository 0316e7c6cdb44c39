/*
 * Returns the String key for MetaBankQuestionTwoViewModel from
 * MetaBankQuestionTwoViewModel_HiltModules.KeyModule. The factory has no fields, so create()
 * always returns the same holder-held instance.
 */
package com.solbetor.platform.ui.metabankquestions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MetaBankQuestionTwoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MetaBankQuestionTwoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, this throws a NullPointerException at lookup time
    // instead of storing null.
    return Preconditions.checkNotNullFromProvides(MetaBankQuestionTwoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This is a lazy holder. INSTANCE is built on the first call to create(), and class loading
   * makes that step thread-safe.
   */
  public static final class InstanceHolder {
    private static final MetaBankQuestionTwoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MetaBankQuestionTwoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

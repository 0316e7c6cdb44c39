/*
 * Supplies the String key for MetaBankQuestionOneViewModel by delegating to the nested KeyModule
 * of MetaBankQuestionOneViewModel_HiltModules. The factory holds no state, so create() returns one
 * shared instance instead of making new ones.
 */
package com.solbetor.platform.ui.metabankquestions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MetaBankQuestionOneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MetaBankQuestionOneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide() returns null,
    // so a null key never enters the graph.
    return Preconditions.checkNotNullFromProvides(MetaBankQuestionOneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the shared instance only when create() first reads it, and JVM class
   * initialization makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final MetaBankQuestionOneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MetaBankQuestionOneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies an EnvironmentManager by calling AppModule.provideEnvironmentManager, which takes no
 * other dependencies.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.util.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideEnvironmentManagerFactory implements Factory<EnvironmentManager> {
  private final AppModule module;

  public AppModule_ProvideEnvironmentManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentManager get() {
    return provideEnvironmentManager(module);
  }

  public static AppModule_ProvideEnvironmentManagerFactory create(AppModule module) {
    return new AppModule_ProvideEnvironmentManagerFactory(module);
  }

  public static EnvironmentManager provideEnvironmentManager(AppModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing EnvironmentManager fails here rather than where it is later used.
    return Preconditions.checkNotNullFromProvides(module.provideEnvironmentManager());
  }
}

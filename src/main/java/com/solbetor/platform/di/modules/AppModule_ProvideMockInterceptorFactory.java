/*
 * Supplies a MockInterceptor by calling AppModule.provideMockInterceptor, which takes no
 * dependencies.
 */
package com.solbetor.platform.di.modules;

import com.solbetor.platform.api.MockInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideMockInterceptorFactory implements Factory<MockInterceptor> {
  private final AppModule module;

  public AppModule_ProvideMockInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MockInterceptor get() {
    // There is no provider to resolve, so each call goes directly to the module.
    return provideMockInterceptor(module);
  }

  public static AppModule_ProvideMockInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideMockInterceptorFactory(module);
  }

  public static MockInterceptor provideMockInterceptor(AppModule module) {
    // The module result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideMockInterceptor());
  }
}

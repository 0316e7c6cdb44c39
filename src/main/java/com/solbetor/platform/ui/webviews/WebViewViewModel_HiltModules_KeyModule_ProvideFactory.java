/*
 * Provides the String from WebViewViewModel_HiltModules.KeyModule.provide() through the Factory
 * interface, throwing instead of returning null, via one shared factory instance.
 */
package com.solbetor.platform.ui.webviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, by JVM class initialization, on the first access to InstanceHolder from
     * create().
     */
    private static final WebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}

/*
 * Creates an ErrorRepository from a Provider of Android Context: get() takes a Context from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.solbetor.platform.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorRepository_Factory implements Factory<ErrorRepository> {
  private final Provider<Context> contextProvider;

  public ErrorRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorRepository get() {
    // A fresh ErrorRepository is built on every call; this factory keeps no reference to earlier
    // ones.
    return newInstance(contextProvider.get());
  }

  public static ErrorRepository_Factory create(Provider<Context> contextProvider) {
    return new ErrorRepository_Factory(contextProvider);
  }

  public static ErrorRepository newInstance(Context context) {
    return new ErrorRepository(context);
  }
}

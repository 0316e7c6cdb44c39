/*
 * Injects a SharedPreferences into a QuickBalance by writing its sharedPreferences field directly.
 * injectMembers resolves the stored provider and delegates to the static injectSharedPreferences,
 * which other callers can also use with a value they already hold.
 */
package com.solbetor.platform.widgets;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickBalance_MembersInjector implements MembersInjector<QuickBalance> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public QuickBalance_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<QuickBalance> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new QuickBalance_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuickBalance instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // The annotation records the fully qualified name of the field being written; that field must
  // stay visible to this package for the assignment to compile.
  @InjectedFieldSignature("com.solbetor.platform.widgets.QuickBalance.sharedPreferences")
  public static void injectSharedPreferences(QuickBalance instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

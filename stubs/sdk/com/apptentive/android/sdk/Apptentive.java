// Stand-in for the Apptentive SDK (in-app feedback service; not rebuilt): keeps the person data, shows nothing.
package com.apptentive.android.sdk;

import android.app.Application;
import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class Apptentive {
  private static ApptentiveConfiguration configuration;
  private static final Map<String, Object> personData = new HashMap<>();

  private Apptentive() {}

  public static void register(Application application, ApptentiveConfiguration config) {
    configuration = config;
  }

  public static void addCustomPersonData(String key, String value) { personData.put(key, value); }

  public static boolean engage(Context context, String event) { return false; }
}

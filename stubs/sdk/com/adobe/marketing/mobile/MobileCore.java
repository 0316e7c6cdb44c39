// Stand-in for the Adobe Experience Platform mobile SDK core (analytics service; not rebuilt): keeps the setup, sends nothing.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.Map;

public final class MobileCore {
  private static Application application;
  private static String appId;
  private static LoggingMode logLevel = LoggingMode.ERROR;

  private MobileCore() {}

  public static void setApplication(Application app) { application = app; }

  public static void configureWithAppID(String id) { appId = id; }

  public static void start(AdobeCallback<?> completion) {
    if (completion != null) completion.call(null);
  }

  public static void setLogLevel(LoggingMode mode) { logLevel = mode; }

  public static void trackAction(String action, Map<String, String> contextData) {}

  public static void trackState(String state, Map<String, String> contextData) {}
}

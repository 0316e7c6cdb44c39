// Stand-in for the Apptentive SDK's log levels.
package com.apptentive.android.sdk;

public final class ApptentiveLog {
  private ApptentiveLog() {}

  public enum Level { VERBOSE, DEBUG, INFO, WARN, ERROR }
}

// Stand-in for the Apptentive SDK's configuration.
package com.apptentive.android.sdk;

public class ApptentiveConfiguration {
  private final String apptentiveKey;
  private final String apptentiveSignature;
  private ApptentiveLog.Level logLevel = ApptentiveLog.Level.INFO;

  public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
    this.apptentiveKey = apptentiveKey;
    this.apptentiveSignature = apptentiveSignature;
  }

  public void setLogLevel(ApptentiveLog.Level logLevel) { this.logLevel = logLevel; }
}

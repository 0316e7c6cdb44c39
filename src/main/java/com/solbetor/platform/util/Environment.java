package com.solbetor.platform.util;

/** One backend the app can talk to: API base, web host and the keys the app uses with it. */
public class Environment {
  private final String apiUrl;
  private String webviewUrl;
  private final String key;
  private final String keyId;
  private final String apptentiveKey;
  private final String apptentiveSignature;
  private final String adobeAnalyticsId;

  public Environment(String apiUrl, String webviewUrl, String key, String keyId,
      String apptentiveKey, String apptentiveSignature, String adobeAnalyticsId) {
    this.apiUrl = apiUrl;
    this.webviewUrl = webviewUrl;
    this.key = key;
    this.keyId = keyId;
    this.apptentiveKey = apptentiveKey;
    this.apptentiveSignature = apptentiveSignature;
    this.adobeAnalyticsId = adobeAnalyticsId;
  }

  public String getApiUrl() { return apiUrl; }

  public String getWebviewUrl() { return webviewUrl; }

  public void setWebviewUrl(String webviewUrl) { this.webviewUrl = webviewUrl; }

  public String getKey() { return key; }

  public String getKeyId() { return keyId; }

  public String getApptentiveKey() { return apptentiveKey; }

  public String getApptentiveSignature() { return apptentiveSignature; }

  public String getAdobeAnalyticsId() { return adobeAnalyticsId; }
}

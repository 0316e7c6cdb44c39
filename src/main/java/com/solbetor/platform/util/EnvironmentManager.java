package com.solbetor.platform.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the environment the app currently talks to. The API and web URLs of every environment are
 * settings of the run: the system properties platform.api.url and platform.web.url.
 */
public class EnvironmentManager {
  public static final String API_URL_SETTING = "platform.api.url";
  public static final String WEB_URL_SETTING = "platform.web.url";
  private static final String DEFAULT_ENVIRONMENT = "PROD";

  private Environment currentEnvironment = getEnvironments().get(DEFAULT_ENVIRONMENT);

  /** The named environments, in the order the switcher lists them. */
  public static Map<String, Environment> getEnvironments() {
    String apiUrl = System.getProperty(API_URL_SETTING, "");
    String webUrl = System.getProperty(WEB_URL_SETTING, "");
    Map<String, Environment> environments = new LinkedHashMap<>();
    environments.put("PROD", new Environment(apiUrl, webUrl, "features-key-prod", "android-prod",
        "apptentive-key-prod", "apptentive-signature-prod", "adobe-app-id-prod"));
    environments.put("QA", new Environment(apiUrl, webUrl, "features-key-qa", "android-qa",
        "apptentive-key-qa", "apptentive-signature-qa", "adobe-app-id-qa"));
    environments.put("DEV", new Environment(apiUrl, webUrl, "features-key-dev", "android-dev",
        "apptentive-key-dev", "apptentive-signature-dev", "adobe-app-id-dev"));
    return environments;
  }

  public Environment getCurrentEnvironment() {
    return currentEnvironment;
  }

  /** Switches to the named environment (a name of getEnvironments()). */
  public void updateEnvironment(String name) {
    currentEnvironment = getEnvironments().get(name);
  }

  /** Points the web pages of the current environment at the host the features answer names. */
  public void setEnvironmentWebHost(String host) {
    currentEnvironment.setWebviewUrl(host.endsWith("/") ? host : host + "/");
  }
}

package com.solbetor.platform;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solbetor.platform";
  public static final String FLAVOR = "spendwell";
  public static final boolean ENVIRONMENT_SWITCHER_ENABLED = false;
}

// Stand-in for the Adobe Analytics extension (analytics service; not rebuilt).
package com.adobe.marketing.mobile;

public final class Analytics {
  private Analytics() {}

  public static void registerExtension() throws InvalidInitException {}
}

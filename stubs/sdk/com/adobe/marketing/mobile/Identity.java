// Stand-in for the Adobe Identity extension (analytics service; not rebuilt).
package com.adobe.marketing.mobile;

public final class Identity {
  private Identity() {}

  public static void registerExtension() throws InvalidInitException {}
}

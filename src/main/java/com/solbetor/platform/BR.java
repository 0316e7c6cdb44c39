package com.solbetor.platform;

/** Data binding variable ids. */
public class BR {
  public static final int _all = 0;
  public static final int viewmodel = 4;
}

package com.solbetor.platform;

/** Data binding variable ids; the binding classes use viewmodel's value (4) directly. */
public class BR {
  public static final int _all = 0;
  public static final int viewmodel = 4;
}

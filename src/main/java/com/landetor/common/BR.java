package com.landetor.common;

/** Ids of the common module's binding variables (what the data-binding compiler generates as BR). */
public class BR {
  /**
   * Id 0 stands for every variable at once; real variables start at 1.
   */
  public static final int _all = 0;

  public static final int fragment = 1;
}

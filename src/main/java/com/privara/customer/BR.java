/*
 * Integer ids for binding variable names, which DataBinderMapperImpl maps back to strings.
 */
package com.privara.customer;

public class BR {
  public static final int _all = 0;

  public static final int convert = 1;

  public static final int convet = 2;

  public static final int item = 3;

  public static final int viewmodel = 4;
}

/*
 * Gives each binding variable name a fixed int id; a binding's setVariable and field-change
 * callbacks compare against these ids, and _all (0) stands for a change to every property of an
 * observed object.
 */
package com.calbedor.library;

public class BR {
  public static final int _all = 0;

  public static final int bwh = 1;

  public static final int clicker = 2;

  public static final int comment = 3;

  public static final int convenienceItem = 4;

  public static final int ctx = 5;

  public static final int font = 6;

  public static final int fragment = 7;

  public static final int handlers = 8;

  public static final int item = 9;

  public static final int list = 10;

  public static final int location = 11;

  public static final int news = 12;

  public static final int skinViewModel = 13;

  public static final int splashActivity = 14;

  public static final int viewModel = 15;

  public static final int viewmodel = 16;
}

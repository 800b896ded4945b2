package com.s.demo1;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

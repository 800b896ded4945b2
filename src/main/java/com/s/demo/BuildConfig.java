package com.s.demo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

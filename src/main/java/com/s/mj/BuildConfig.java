package com.s.mj;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

package com.quarovo.kxtyx.kx;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

package com.veltafen.elabstapdetector;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.veltafen.elabstapdetector";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "TapDetection";
  public static final String BUILD_VERSION = "1000.103.3651.41107";
}

package com.solrifen.theme;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.solrifen.allah.theme";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "allah";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String ID = "YOUR_APP_ID";
}

package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0.0.2.0.0";
}

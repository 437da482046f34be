package com.ZalneRix.racing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sycy.jrbfb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "publishMmy";
  public static final String FLAVOR_channel = "mmy";
  public static final int Channel = 2;
  public static final String FLAVOR_servertype = "publish";
  public static final String ServerType = "public_server";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1";
  public static final String Umeng = "";
  public static final String SDK = "com.meltevia.module.platform.mmy.MmySDK";
  public static final String limit_time = "2024-01-30 19:00:00";
  public static final String privacy_url = "隐私协议_ExampleStudio";
  public static final String privacy_comp = "";
  public static final String QQ = "";
}

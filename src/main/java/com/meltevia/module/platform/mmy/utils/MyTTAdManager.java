package com.meltevia.module.platform.mmy.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Set by MmySDK once the ad SDK start has succeeded or failed.
 */
public class MyTTAdManager {
    public static TTAdManager ttAdManager;
}

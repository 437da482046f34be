package com.meltevia.module.platform.mmy.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Set by MmySDK once the ad SDK has started.
 */
public class MyTTAdManager {
    public static TTAdManager ttAdManager;
}

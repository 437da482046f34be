// Stand-in for the ad SDK, which no registry here serves: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();
    static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Succeeds once init has had an app id. */
    public static void start(Callback callback) {
        TTAdNative.post(() -> {
            started = config != null && config.appId != null && !config.appId.isEmpty();
            if (!started) {
                callback.fail(4000, "init needs an app id");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}

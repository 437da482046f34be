// Stand-in for the ad SDK, which no registry here serves: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.play(activity, () -> {
        });
    }
}

/*
 * Loads a full-screen video ad for a given code id and shows it over the stored activity as soon
 * as it loads. One shared instance is kept, built from the first activity passed and from
 * MyTTAdManager.ttAdManager, which must be set before the first getInstance call.
 */
package com.meltevia.module.platform.mmy.CSJAD;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meltevia.module.platform.mmy.utils.MyTTAdManager;

/**
 * 新插屏广告（全屏视频），加载完成后直接显示
 */
public class InsertAdNew {

    private static final String TAG = "InsertAdNew";
    private static InsertAdNew insertAdNew;
    private Activity mactivity;
    private TTAdNative mTTAdNative;

    public static InsertAdNew getInstance(Activity activity) {
        // Later calls return the first instance and ignore their activity argument.
        if (insertAdNew == null) {
            insertAdNew = new InsertAdNew(activity);
        }
        return insertAdNew;
    }

    public InsertAdNew(Activity activity) {
        mactivity = activity;
        mTTAdNative = MyTTAdManager.ttAdManager.createAdNative(activity);
    }

    public void loadAd(String code_id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, and the caller hears nothing back.
                Log.d(TAG, "插屏广告失败code" + code + "MSG==" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(mactivity);
            }
        });
    }
}

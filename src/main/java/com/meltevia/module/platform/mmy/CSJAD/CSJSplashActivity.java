/*
 * Shows a splash ad whose code id comes from the "splash_rit" intent extra. It loads the ad
 * through the ad SDK and places the ad's view in the splash container once loaded. It finishes the
 * activity on a load error, on a load timeout, when the user skips, or when the ad's countdown
 * ends.
 */
package com.meltevia.module.platform.mmy.CSJAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meltevia.module.platform.mmy.R;

/**
 * 开屏广告：展示 splash_rit 对应的广告，广告关闭或失败时结束
 */
public class CSJSplashActivity extends Activity {
    private static final String TAG = "CSJSplashActivity";
    /**
     * Load timeout in milliseconds, passed as the last argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold splash_container, because the loaded ad's view is added to it.
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getIntent().getStringExtra("splash_rit"))
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "开屏广告失败code" + code + "MSG==" + message);
                finish();
            }

            @Override
            public void onTimeout() {
                // Loading took longer than AD_TIME_OUT and nothing was shown, so the screen just
                // closes.
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mSplashContainer.addView(ad.getSplashView());
                // Clicks and shows are ignored. Only a skip or the end of the countdown closes the
                // screen.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        finish();
                    }
                });
            }
        }, AD_TIME_OUT);
    }
}

/*
 * Routes numbered requests from Unity to the ad SDK, UMeng analytics and app control. readMethod
 * takes the last two digits of the header to pick an action and stores the ad id passed as
 * callbackid. It then calls the banner, rewarded-video, native or splash helpers, which reply
 * through m_IPlatform2Unity. initADSDK must run first: its TTAdSdk.start callback stores the ad
 * manager the ad helpers build their loaders from, and on success it reports to Unity and opens
 * the splash screen if a splash id is known. LastVideoTime is shared with RewardVideoAD to
 * throttle rewarded-video requests.
 */
package com.meltevia.module.platform.mmy;

import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.meltevia.module.platform.mmy.CSJAD.BannerAdView;
import com.meltevia.module.platform.mmy.CSJAD.CSJSplashActivity;
import com.meltevia.module.platform.mmy.CSJAD.InsertAdNew;
import com.meltevia.module.platform.mmy.CSJAD.RewardVideoAD;
import com.meltevia.module.platform.mmy.utils.MyTTAdManager;
import com.meltevia.modulebase.PlatformBase;
import com.meltevia.modulebase.Utils.WindowHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MmySDK extends PlatformBase {
    private String TAG = "MMY_SDK";
    /**
     * Minimum gap in ms between native ad requests; at 0 no request is held back by it.
     */
    private long nativeTime = 0;
    /**
     * Earliest time the next native ad may load; starts at construction time plus nativeTime.
     */
    private long nativeShowTime = System.currentTimeMillis() + nativeTime;
    /**
     * Stamped on each accepted request and by RewardVideoAD on show, load error and video error.
     */
    public static long LastVideoTime = 0;
    @Override
    public void readMethod(int header, String callbackid) {
        super.readMethod(header, callbackid);
        // Only the remainder selects the action, e.g. header 205 gives 5 (rewarded video). Java
        // keeps the sign, so a negative header such as -101 gives -1 and closes the app. Unlisted
        // remainders do nothing beyond super.readMethod.
        switch (header % 100) {
            case 1:
                initADSDK(header);
                break;
            case 2:
                initSDK(header);
                break;
            case 3:
                bannerId = callbackid;
                BannerAD(callbackid);
                break;
            case 5:
                // RewardVideoAd reads the id from rewardId rather than from an argument, so it
                // must be stored first.
                rewardId = callbackid;
                RewardVideoAd(header);
                break;
            case 7:
                login();
                break;
            case 10:
                // NativeAD takes no argument and loads nativeId, so this assignment must come
                // first.
                nativeId = callbackid;
                NativeAD();
                break;
            case 13:
                closeBanner(callbackid);
                break;
            case -1:
                finishApp(callbackid);
                break;
            case 98:
                // UMeng calls happen only when a UMeng key is configured, the same check used when
                // initialising it.
                if (!WindowHelper.UMENG.equals("")) {
                    MobclickAgent.onResume(mactivity);
                }
                break;
            case 99:
                if (!WindowHelper.UMENG.equals("")) {
                    MobclickAgent.onPause(mactivity);
                }
                break;
            case 6:
                // SplashAD launches with splashId, which this line has just set.
                splashId = callbackid;
                SplashAD(callbackid);
                break;
        }
    }

    private void initADSDK(int header) {
        // The app_id meta-data value has single-quote characters removed before use.
        String app_id = ((String) WindowHelper.getMetaData(mactivity, "app_id")).replaceAll("'", "");
        TTAdSdk.init(mactivity, new TTAdConfig.Builder()
                .appId(app_id)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(WindowHelper.getAppName(mactivity))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(WindowHelper.isApkInDebug(mactivity)) //调试包打开日志，便于排查问题
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "initADSDK SUCCESS");
                // Storing the manager here is what lets BannerAdView and RewardVideoAD build their
                // loaders, so those requests must come after this callback.
                MyTTAdManager.ttAdManager = TTAdSdk.getAdManager();
                m_IPlatform2Unity.UnitySendMessage(header, 1, 0, 0, "mmy广告suceess", "", "");
                // Null makes SplashAD use the stored splashId and skip the launch if none is set.
                SplashAD(null);
            }

            @Override
            public void fail(int i, String s) {
                Log.d(TAG, "errCode===" + i + ",errMsg===" + s);
                // Stored anyway, so later ad calls report their own failure instead of crashing.
                MyTTAdManager.ttAdManager = TTAdSdk.getAdManager();
                m_IPlatform2Unity.UnitySendMessage(header, -1, 0, 0, "mmy广告fail", "", "");
            }
        });
        // UMeng is pre-initialised and initialised with channel TAP only when WindowHelper.UMENG
        // is non-empty.
        if (!WindowHelper.UMENG.equals("")) {
            UMConfigure.preInit(mactivity, WindowHelper.UMENG, "TAP");
            UMConfigure.init(mactivity, WindowHelper.UMENG, "TAP", UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    private void initSDK(int header) {
        // Replies success straight away without initialising anything.
        m_IPlatform2Unity.UnitySendMessage(header, 1, 0, 0, "mmy广告initSDK", "", "");
    }

    private void finishApp(String callbackid) {
        mactivity.finish();
        // System.exit(0) ends the whole process after finishing the activity.
        System.exit(0);
    }

    private void InsertAD(String event) {

    }

    private void closeBanner(final String closename) {
        BannerAdView.getInstance(mactivity).hide();
    }

    private void SplashAD(String rit) {
        if (rit != null && rit.equals("")) splashId = rit;
        // No splash is shown while splashId is null or empty.
        if (splashId == null || splashId.equals("")) return;
        Intent intent = new Intent(mactivity, CSJSplashActivity.class);
        // CSJSplashActivity receives the id under the extra key splash_rit.
        intent.putExtra("splash_rit", splashId);
        mactivity.startActivity(intent);
    }

    private void BannerAD(String event) {
        BannerAdView.getInstance(mactivity).loadAd(event);
    }

    private void NativeAD() {
        // Requests arriving before nativeShowTime are dropped silently; an accepted one pushes
        // that time nativeTime ms ahead.
        if (System.currentTimeMillis() < nativeShowTime) {
            return;
        }
        nativeShowTime = System.currentTimeMillis() + nativeTime;
        InsertAdNew.getInstance(mactivity).loadAd(nativeId);
    }

    private void RewardVideoAd(int header) {
    // A request within 5000 ms of the last stamp is refused with a toast. For example, with a last
    // stamp of 10000, a request at 15000 is refused (15000 <= 15000) and one at 15001 is accepted.
    if (System.currentTimeMillis() <= LastVideoTime + 5000) {
        WindowHelper.showToast(mactivity, "广告请求点击过于频繁，请稍后重试");
        return;
    }
    // Stamping before loading blocks repeat taps while this request is still loading.
    LastVideoTime = System.currentTimeMillis();
    // The header is passed so the reply to Unity uses it as its message id.
    RewardVideoAD.getInstance(mactivity, m_IPlatform2Unity, header).loadAD(rewardId);
    }

    private void moreGame() {

    }

    private void login() {

    }

}

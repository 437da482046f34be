// Stand-in for the ad SDK, which no registry here serves: only what the project calls.
// An ad is served for any non-empty code id; results arrive on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener extends CommonListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A video plays full screen as a plain black view and ends at once. */
    static void play(Activity activity, Runnable end) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new View(activity));
        dialog.show();
        post(() -> {
            dialog.dismiss();
            end.run();
        });
    }

    private static void load(AdSlot slot, CommonListener listener, Runnable loaded) {
        post(() -> {
            if (!TTAdSdk.started) {
                listener.onError(40000, "ad sdk not started");
            } else if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(40006, "code id is empty");
            } else {
                loaded.run();
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        // Neither onRewardVideoCached overload is ever called here, while the real SDK calls them
        // once the video is cached.
        load(slot, listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    /**
     * The timeout is ignored here, so onTimeout never fires. The real SDK calls it when a splash
     * load outlasts the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }
}

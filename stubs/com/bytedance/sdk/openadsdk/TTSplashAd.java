// Stand-in for the ad SDK, which no registry here serves: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private final View view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public View getSplashView() {
        return view;
    }

    /** The splash shows at once and times over after a 3 second countdown. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        listener.onAdShow(view, 1);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, 3000);
    }
}

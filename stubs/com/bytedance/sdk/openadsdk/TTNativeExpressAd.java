// Stand-in for the ad SDK, which no registry here serves: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;

public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private final DislikeInfo dislikeInfo = new DislikeInfo(Collections.singletonList(new FilterWord("不感兴趣")));
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        float density = context.getResources().getDisplayMetrics().density;
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumWidth((int) (slot.width * density));
        view.setMinimumHeight((int) (slot.height * density));
        // A tap stands for the template's dislike button.
        view.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, dislikeInfo.getFilterWords().get(0).getName(), true);
            }
        });
    }

    /**
     * Empty here, while the real SDK rotates carousel banners at this interval.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.width, slot.height);
                listener.onAdShow(view, 1);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    /**
     * The activity is ignored here, while the real SDK uses it to host its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }
}

/*
 * Keeps one bottom-centred banner slot for the ad SDK's express banners. The single instance is
 * created on first access. It inflates a LinearLayout and adds it to the main activity's content
 * view once. loadAd requests one ad sized 300 by 75; the load callback destroys any earlier ad,
 * binds the dislike handler, renders the new ad and registers the interaction listener. A
 * successful render puts the ad view into the container and sets the showing flag, while hide and
 * a forced dislike destroy the ad and empty the container again.
 */
package com.meltevia.module.platform.mmy.CSJAD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meltevia.module.platform.mmy.R;
import com.meltevia.module.platform.mmy.utils.MyTTAdManager;
import com.meltevia.module.platform.mmy.view.DislikeDialog;
import com.meltevia.modulebase.Utils.WindowHelper;

import java.util.List;

/**
 * banner广告
 */
public class BannerAdView {
    /**
     * Container added to the window in the constructor; every later banner is swapped in and out
     * of it rather than re-added to the window.
     */
    LinearLayout ll_native;
    String TAG = "BannerAdView";
    /*用于标记当前banner是否正在显示*/
    private boolean showing;
    /**
     * Accepted express sizes handed to setExpressViewAcceptedSize; only TYPE_600_150 is used,
     * giving 300 by 75.
     */
    private enum SizeEnume{
        TYPE_600_90(300, 45),
        TYPE_600_150(300,75),
        TYPE_600_260(300,130),
        TYPE_600_300(300,150),
        TYPE_600_400(300,200),
        TYPE_648_100(320,50),
        TYPE_690_388(345,194),
        TYPE_600_500(300,250);

        private float width;  // 宽度
        private float height; // 高度

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        SizeEnume(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
    private TTAdNative mttAdNative;
    private Activity mactivity ;
    /**
     * Ad currently in the slot; a newly loaded ad destroys the previous one before taking its
     * place.
     */
    private TTNativeExpressAd mTTAd;
    private FrameLayout.LayoutParams sl;

    /**
     * Returns the holder-class singleton, so the constructor runs once, on the first call, with
     * WindowHelper.MainAct as its activity.
     */
    public static BannerAdView getInstance(Activity activity) {
        return BannerAdView.Instance.INSTANCE;
    }

    private static final class Instance {
        private static final BannerAdView INSTANCE = new BannerAdView();
    }
    /**
     * Needs MyTTAdManager.ttAdManager to be set already, which MmySDK does in its TTAdSdk.start
     * callback, so the first getInstance must come after that callback. Because this runs once,
     * the container is attached only once per process.
     */
    public BannerAdView() {
        mactivity = WindowHelper.MainAct;
        mttAdNative = MyTTAdManager.ttAdManager.createAdNative(mactivity);
        MyTTAdManager.ttAdManager.requestPermissionIfNecessary(mactivity);
        ll_native = (LinearLayout) mactivity.getLayoutInflater().inflate(R.layout.banner_ad, null);
        sl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sl.gravity = Gravity.BOTTOM | Gravity.CENTER;// 底部居中显示；负责不在底部居中，那还是在左上角
        mactivity.addContentView(ll_native, sl);// 重点。切记，一定要把要显示的view添加进去
    }
    //加载广告
    public void loadAd(String code_id) {
        Log.d(TAG, "loadAd: 加载banner");
        SizeEnume sizeEnume=SizeEnume.TYPE_600_150;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id).setAdCount(1) //广告数量
                .setExpressViewAcceptedSize(sizeEnume.getWidth(), sizeEnume.getHeight()).build();
        //监听广告加载
        mttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "加载失败: code===" + i + "msg===" + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list leaves any current banner in place and does nothing.
                if (list == null || list.size() == 0) return;
                if (mTTAd != null) mTTAd.destroy();
                // Only the first ad is used, matching the count of 1 requested in the slot.
                mTTAd = list.get(0);
                //间隔多少时长刷新广告
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Passing false binds the SDK's standard dislike callback, so the custom
                // DislikeDialog branch is not reached from here.
                bindDislike(mTTAd, false);
                //加载广告
                if (mTTAd != null) {
                    mTTAd.render();
                } else
                    Log.d(TAG, "当前广告为空");
                // showAd registers the listener whose onRenderSuccess is what actually places the
                // view on screen.
                showAd();
            }
        });
    }

    /**
     * 显示广告
     */
    private void showAd() {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "渲染失败: " + msg + "errCode===" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "onRenderSuccess: 渲染成功");
                // Clearing first means a refreshed or replacing banner never stacks beside the
                // previous view.
                ll_native.removeAllViews();
                ll_native.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // showing becomes true only here, after a successful render, not when the load
                // returns.
                showing = true;
            }

            @Override
            public void onAdDismiss() {
                // A dismiss from the SDK goes through hide, which destroys the ad and empties the
                // container.
                hide();
            }
        });
    }

    /**
     * Also called by MmySDK to close the banner; the container stays attached, so a later loadAd
     * can fill it again.
     */
    public void hide() {
        if (mTTAd != null)
            mTTAd.destroy();
        showing = false;
        ll_native.removeAllViews();
    }

    /**
     * Reflects only the flag set on render success and cleared in hide.
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * 设置广告的不喜欢, 注意：强烈建议设置该逻辑，如果不设置dislike处理逻辑，则模板Banner中的 dislike区域不响应实际交互
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Custom branch: with no dislike info or no filter words it returns without binding
        // anything, so the dislike area gets no handler.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mactivity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    // Picking a reason only empties the container; the ad is not destroyed and
                    // showing is unchanged.
                    ll_native.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(mactivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Every selection removes the view; when enforce is true, hide also destroys the
                // ad and resets showing.
                ll_native.removeAllViews();
                if (enforce) {
                    hide();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

}

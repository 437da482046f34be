/*
 * Loads and immediately plays a rewarded video for one request and reports the outcome to Unity
 * through IPlatform2Unity. getInstance keeps one shared object whose message id is replaced on
 * every call. loadAD asks the ad SDK for an ad; when it arrives, showAD attaches the listener,
 * starts playback and drops the reference. A load error or video error sends status -1 and a
 * verified reward sends status 1. Several of these events stamp MmySDK.LastVideoTime, which MmySDK
 * uses to throttle new requests.
 */
package com.meltevia.module.platform.mmy.CSJAD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meltevia.module.platform.mmy.MmySDK;
import com.meltevia.module.platform.mmy.utils.MyTTAdManager;
import com.meltevia.modulebase.IPlatform2Unity;

public class RewardVideoAD {

    private static final String TAG = "RewardVideoActivity";
    /**
     * Shared instance created by the first getInstance call.
     */
    private static RewardVideoAD rewardVideoAD;
    private Activity mactivity ;
    private IPlatform2Unity m_IPlatform2Unity;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mAd;
    /**
     * Message header sent back with each result; the listeners read this field when they fire, so
     * they use whatever value the latest getInstance call stored.
     */
    private int IMsgID;
    /**
     * Activity and callback are kept from the first call only; IMsgID is taken from every call,
     * so replies carry the header of the request they answer.
     */
    public static RewardVideoAD getInstance(Activity activity, IPlatform2Unity iPlatform2Unity,int IMsgID) {
        if(rewardVideoAD==null){
            rewardVideoAD=new RewardVideoAD(activity,iPlatform2Unity);
        }
        rewardVideoAD.IMsgID=IMsgID;
        return rewardVideoAD;
    }

    public RewardVideoAD(Activity activity,IPlatform2Unity iPlatform2Unity) {
        mactivity=activity;
        m_IPlatform2Unity=iPlatform2Unity;
        // Depends on MyTTAdManager.ttAdManager having been assigned in MmySDK's ad SDK start
        // callback.
        mTTAdNative = MyTTAdManager.ttAdManager.createAdNative(activity);
    }


    /**
     * 加载广告，加载完成后直接显示
     */
    public void loadAD(String code_id) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code_id)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "激励视频失败code" + code + "MSG==" + message);
                // Stamping the time on failure makes MmySDK refuse another request for the next
                // 5000 ms.
                MmySDK.LastVideoTime=System.currentTimeMillis();
                Toast.makeText(mactivity, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
                // Status -1 tells Unity the request failed.
                m_IPlatform2Unity.UnitySendMessage(IMsgID,-1,0,0,"视屏广告FAIL","","");
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Playback starts from this load callback; both cached callbacks are left empty.
                mAd=ad;
                showAD();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * 显示广告
     *
     */
    private void showAD() {
        // mAd is cleared after each show, so a call without a freshly loaded ad returns without
        // playing.
        if (mAd==null)
            return;
        mAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                //广告展示
                MmySDK.LastVideoTime= System.currentTimeMillis();
            }

            @Override
            public void onAdVideoBarClick() {
                //视频栏 点击
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕

            }

            @Override
            public void onVideoError() {
                //视频加载失败
                MmySDK.LastVideoTime= System.currentTimeMillis();
                // Same -1 status and message as a load failure, so Unity receives identical
                // replies for both.
                m_IPlatform2Unity.UnitySendMessage(IMsgID,-1,0,0,"视屏广告FAIL","","");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                       String rewardName, int errorCode, String errorMsg) {
                //视频播放完毕后发放奖励
                Log.d(TAG, "激励视频onRewardVerify: " + rewardVerify);
                // Only a verified reward sends status 1; an unverified one, a skip or a close
                // sends nothing.
                if (rewardVerify) {
                   m_IPlatform2Unity.UnitySendMessage(IMsgID,1,0,0,"视屏广告SUCCESS","","");
                }

            }

            @Override
            public void onSkippedVideo() {
                //跳过视频
            }


            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.d(TAG, "激励视频onRewardArrived: " + isRewardValid);
            }
        });
        mAd.showRewardVideoAd(mactivity);
        // After this, a repeated showAD returns at the null check until the next load stores a new
        // ad.
        mAd = null;//一个广告只能调用一次
    }


}

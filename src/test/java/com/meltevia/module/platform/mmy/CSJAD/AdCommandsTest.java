/*
 * Drives each ad command through MainActivity.readMethod as Unity would, with the ad SDK started
 * by command 1 before every test. It checks the replies Unity receives by reading the "Unity" log
 * entries. Ad results are posted to the main looper, so tests idle it after a command before
 * asserting. Commands used here: 1 and 101 start the SDK, 3 shows a banner and 13 closes it, 5,
 * 205 and 305 ask for rewarded video, 6 opens the splash screen, and 10 opens an interstitial.
 */
package com.meltevia.module.platform.mmy.CSJAD;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.meltevia.minigame.MainActivity;
import com.meltevia.module.platform.mmy.MmySDK;
import com.meltevia.module.platform.mmy.R;
import com.meltevia.module.platform.mmy.utils.MyTTAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each command as the game's Unity scripts send it through MainActivity.readMethod. */
@RunWith(RobolectricTestRunner.class)
public class AdCommandsTest {
    private MainActivity game;

    @Before
    public void startAdSdk() {
        MmySDK.LastVideoTime = 0; // the throttle's stamp outlives each test's activity
        game = Robolectric.setupActivity(MainActivity.class);
        // The success reply to this start is the first entry every test's unity() list holds.
        game.readMethod(1, "");
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> unity() {
        List<String> replies = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Strips the "Platform.OnPlatformMessage: " prefix, leaving only the pipe-separated
            // message, for example "1|1|0|0|mmy广告suceess||".
            replies.add(item.msg.substring(item.msg.indexOf(": ") + 2));
        }
        return replies;
    }

    @Test
    public void startAdSdkRepliesSuccess() {
        assertNotNull(MyTTAdManager.ttAdManager);
        assertEquals(List.of("1|1|0|0|mmy广告suceess||"), unity());
    }

    @Test
    public void bannerShowsAndDislikeRemovesIt() {
        game.readMethod(3, "945000001");
        idle();
        BannerAdView banner = BannerAdView.getInstance(game);
        assertTrue(banner.isShowing());
        assertEquals(1, banner.ll_native.getChildCount());
        // A tap on the ad view acts as choosing dislike. The banner then drops the view and hides.
        banner.ll_native.getChildAt(0).performClick();
        assertEquals(0, banner.ll_native.getChildCount());
        assertFalse(banner.isShowing());
    }

    @Test
    public void closeBannerHidesIt() {
        game.readMethod(3, "945000001");
        idle();
        // No idle follows, so closing must take effect before readMethod returns.
        game.readMethod(13, "");
        BannerAdView banner = BannerAdView.getInstance(game);
        assertFalse(banner.isShowing());
        assertEquals(0, banner.ll_native.getChildCount());
    }

    @Test
    public void rewardRepliesWithEachRequestsHeader() {
        game.readMethod(205, "946000001");
        idle();
        // This moves the stamp past the 5 second window that rewardWithin5SecondsOnlyToasts
        // exercises, so the second request is served.
        MmySDK.LastVideoTime -= 6000; // 6 s pass
        game.readMethod(305, "946000001");
        idle();
        assertEquals(List.of("1|1|0|0|mmy广告suceess||", "205|1|0|0|视屏广告SUCCESS||",
                "305|1|0|0|视屏广告SUCCESS||"), unity());
    }

    @Test
    public void rewardWithin5SecondsOnlyToasts() {
        game.readMethod(5, "946000001");
        idle();
        game.readMethod(5, "946000001");
        idle();
        assertEquals("广告请求点击过于频繁，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Two replies: the start reply and the first request's reply. The throttled second request
        // sends none.
        assertEquals(2, unity().size());
    }

    @Test
    public void emptyCodeIdServesNoAd() {
        game.readMethod(5, "");
        idle();
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        // An empty code id makes the load fail, which replies status -1 under header 5 and toasts.
        assertEquals(List.of("1|1|0|0|mmy广告suceess||", "5|-1|0|0|视屏广告FAIL||"), unity());
    }

    @Test
    public void failedStartRepliesFailAndLaterAdsFailToo() {
        // With the manager cleared and app_id blanked, command 101's restart fails, and the reward
        // request after it also replies -1.
        MyTTAdManager.ttAdManager = null;
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .applicationInfo.metaData.putString("app_id", ""); // a bad app id
        game.readMethod(101, "");
        idle();
        game.readMethod(205, "946000001");
        idle();
        assertEquals(List.of("1|1|0|0|mmy广告suceess||", "101|-1|0|0|mmy广告fail||",
                "205|-1|0|0|视屏广告FAIL||"), unity());
    }

    @Test
    public void splashStartsOnlyWithAnId() {
        game.readMethod(6, "");
        // Without an id, no splash activity is started.
        assertNull(shadowOf(game).getNextStartedActivity());
        game.readMethod(6, "887000001");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals("887000001", intent.getStringExtra("splash_rit"));
        CSJSplashActivity splash = Robolectric.buildActivity(CSJSplashActivity.class, intent).setup().get();
        idle();
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        // Three seconds on the main looper run out the splash countdown, whose time-over callback
        // finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialLoadsAndShows() {
        game.readMethod(10, "948000001");
        idle();
        // The interstitial plays as a dialog, so a latest dialog shows the show call ran.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}

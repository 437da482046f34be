/*
 * Robolectric tests of the privacy screen that gates the game. On first launch it shows the
 * bundled policy page with agree and refuse buttons. Agreeing stores the "Hilp_agree" flag and
 * starts MainActivity, while refusing closes the screen without storing the flag. A later launch
 * after agreeing forwards straight to the game, and a screen opened with the "secoundIn" extra
 * shows only the know panel. The last test starts MainActivity directly and reads the platform
 * SDK's first reply to Unity from the "Unity" log tag.
 */
package com.meltevia.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.meltevia.modulebase.Utils.WindowHelper;
import com.sycy.jrbfb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivity1Test {

    private static PrivacyActivity1 launch() {
        return Robolectric.setupActivity(PrivacyActivity1.class);
    }

    @Test
    public void firstLaunchShowsPolicyAndAgreeStartsGame() throws Exception {
        PrivacyActivity1 privacy = launch();
        WebView web = privacy.findViewById(R.id.MywebView);
        assertEquals("file:///android_asset/web/隐私协议_ExampleStudio.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset proves the loaded URL names a file that exists, because open throws
        // IOException otherwise.
        privacy.getAssets().open("web/隐私协议_ExampleStudio.html").close();
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.bottom_btn).getVisibility());
        assertFalse(privacy.isFinishing());

        privacy.findViewById(R.id.agree).performClick();
        assertTrue(SPUtils.contains(privacy, "Hilp_agree"));
        assertTrue(privacy.isFinishing());
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Running the started intent checks that MainActivity's onCreate records itself in
        // WindowHelper.MainAct.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertSame(game, WindowHelper.MainAct);
    }

    @Test
    public void refuseClosesAndAsksAgainNextLaunch() {
        PrivacyActivity1 privacy = launch();
        privacy.findViewById(R.id.refuse).performClick();
        assertTrue(privacy.isFinishing());
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertFalse(SPUtils.contains(privacy, "Hilp_agree"));
        // Robolectric gives each test fresh preferences, and refusing saved nothing, so a new
        // launch stays open and asks again.
        assertFalse(launch().isFinishing());
    }

    @Test
    public void launchAfterAgreeingGoesStraightToGame() {
        launch().findViewById(R.id.agree).performClick();
        PrivacyActivity1 second = launch();
        // With the flag saved, the screen finishes itself at once and forwards to MainActivity.
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reopenedScreenShowsKnowPanelOnly() {
        launch().findViewById(R.id.agree).performClick();
        PrivacyActivity1 reopened = Robolectric.buildActivity(PrivacyActivity1.class,
                new Intent().putExtra("secoundIn", true)).setup().get();
        assertFalse(reopened.isFinishing());
        assertEquals(View.GONE, reopened.findViewById(R.id.bottom_btn).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.scound).getVisibility());
        reopened.findViewById(R.id.know).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void gameStartsPlatformSdkThatAnswersUnity() {
        MainActivity game = Robolectric.setupActivity(MainActivity.class);
        game.readMethod(2, "");
        // The first Unity message is the reply to command 2, packed by
        // MainActivity.UnitySendMessage with the object and method name as prefix.
        assertEquals("Platform.OnPlatformMessage: 2|1|0|0|mmy广告initSDK||",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}

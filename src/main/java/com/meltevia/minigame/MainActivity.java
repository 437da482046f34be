/*
 * Builds the channel's platform SDK by reflection from the class name in BuildConfig.SDK and hands
 * it this activity as both its host and its reply channel. Unity requests then go to that SDK
 * through readMethod, and its replies come back through UnitySendMessage as one pipe-separated
 * string for the Unity object named Platform.
 */
package com.meltevia.minigame;

import android.app.Activity;
import android.os.Bundle;

import com.ZalneRix.racing.BuildConfig;
import com.meltevia.modulebase.IPlatform2Unity;
import com.meltevia.modulebase.PlatformBase;
import com.meltevia.modulebase.Utils.WindowHelper;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: starts the channel's platform SDK and carries calls between it and Unity.
 */
public class MainActivity extends Activity implements IPlatform2Unity {
    private PlatformBase platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.MainAct = this;
        WindowHelper.UMENG = BuildConfig.Umeng;
        try {
            platform = (PlatformBase) Class.forName(BuildConfig.SDK).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(BuildConfig.SDK, e);
        }
        platform.setPlatform(this, this);
    }

    /**
     * Called by the game's Unity scripts.
     */
    public void readMethod(int header, String callbackid) {
        platform.readMethod(header, callbackid);
    }

    @Override
    public void UnitySendMessage(int header, int status, int arg1, int arg2, String msg1, String msg2, String msg3) {
        // For example, header 2, status 1, args 0 and 0, and texts "mmy广告initSDK", "" and "" give
        // "2|1|0|0|mmy广告initSDK||". Java string joining writes a null text as "null".
        String message = header + "|" + status + "|" + arg1 + "|" + arg2 + "|" + msg1 + "|" + msg2 + "|" + msg3;
        UnityPlayer.UnitySendMessage("Platform", "OnPlatformMessage", message);
    }
}

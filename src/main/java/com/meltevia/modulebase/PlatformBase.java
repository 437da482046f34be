package com.meltevia.modulebase;

import android.app.Activity;
import android.util.Log;

/**
 * Base of each channel's platform SDK; MainActivity creates the one named by BuildConfig.SDK.
 */
public abstract class PlatformBase {
    protected Activity mactivity;
    protected IPlatform2Unity m_IPlatform2Unity;
    protected String bannerId, rewardId, nativeId, splashId;

    public void setPlatform(Activity activity, IPlatform2Unity iPlatform2Unity) {
        mactivity = activity;
        m_IPlatform2Unity = iPlatform2Unity;
    }

    public void readMethod(int header, String callbackid) {
        Log.d("PlatformBase", "readMethod: " + header + "," + callbackid);
    }
}

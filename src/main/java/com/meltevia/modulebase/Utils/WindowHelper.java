/*
 * Static holders shared across modules (first activity class, main activity, the UMENG string) and
 * small helpers over the package manager and toasts.
 */
package com.meltevia.modulebase.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class WindowHelper {
    public static Class<?> firstAct;
    public static Activity MainAct;
    public static String UMENG = "";

    public static Object getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Manifest meta-data keeps the type it was declared with, so a numeric entry comes
            // back as a number, not a String.
            return info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isApkInDebug(Context context) {
        // True when the app is built debuggable, which debug builds are by default.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Static helpers over one private SharedPreferences file, "share_data", which is opened on each
 * call. put writes with apply, so the value is readable at once and reaches disk later.
 */
package com.meltevia.minigame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}

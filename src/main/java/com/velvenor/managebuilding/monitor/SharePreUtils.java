package com.velvenor.managebuilding.monitor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values kept in a named preferences file (the camera code caches a device's lens type per
 * UID in "cache").
 */
public class SharePreUtils {

    public static boolean putInt(String fileName, Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.edit().putInt(key, value).commit();
    }

    /**
     * 0 when nothing was stored under the key.
     */
    public static int getInt(String fileName, Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }
}

package com.velvenor.managebuilding.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every method reads and writes the one preferences file "xinpuda" in mode 0 (MODE_PRIVATE), so
 * all callers share a single key namespace.
 */
public class SharedPreferencesUtil {

    /**
     * 功能：读取String
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     * @return 字符串
     */
    public static String readString(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    /**
     * 功能：读取Boolean
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     * @return Boolean
     */
    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * 功能：读取Int
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     * @return Int
     */
    public static int readInt(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    /**
     * 功能：读取Long
     *
     * @param context      上下文
     * @param key          key
     * @param defaultValue 默认值
     * @return Long
     */
    public static long readLong(Context context, String key, int defaultValue) {
        // defaultValue is an int widened to long. It is returned only when the key is absent; a
        // key stored under another type makes getLong throw ClassCastException.
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    /**
     * 功能：写入String
     *
     * @param context 上下文
     * @param key     key
     * @param value   value
     */
    public static void writeString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit() writes synchronously and blocks the calling thread until the file is stored.
        editor.commit();
    }

    /**
     * 功能：写入Boolean
     *
     * @param context 上下文
     * @param key     key
     * @param value   value
     */
    public static void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 功能：写入Int
     *
     * @param context 上下文
     * @param key     key
     * @param value   value
     */
    public static void writeInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 功能：写入Long
     *
     * @param context 上下文
     * @param key     key
     * @param value   value
     */
    public static void writeLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences("xinpuda", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 功能：给Boolean值取反，并返回取反后的值
     * @param context 上下文
     * @param key key
     * @return Boolean
     */
    public static boolean toggleBoolean(Context context, String key) {
        // A missing key reads as false, so the first toggle stores and returns true. The read and
        // the write are separate steps.
        boolean value = !readBoolean(context, key, false);
        writeBoolean(context, key, value);
        return value;
    }
}

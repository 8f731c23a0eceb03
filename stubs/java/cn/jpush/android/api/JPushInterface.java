// Stand-in for the JPush Android SDK (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * The push service. This stand-in connects to no push server: it keeps the alias and tags and
 * answers setAliasAndTags with code 0; the lifecycle calls do nothing.
 */
public class JPushInterface {
    private static String alias;
    private static Set<String> tags;

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

// Stand-in for the Bugtags SDK (not served by any registry): only the members the app calls.
package com.bugtags.library;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Crash and feedback reporting. This stand-in sends nothing anywhere: feedback and log lines go
 * to the Android log, and the invocation event and user data are only kept.
 */
public class Bugtags {
    public static final int BTGInvocationEventNone = 0;
    public static final int BTGInvocationEventShake = 1;
    public static final int BTGInvocationEventBubble = 2;
    private static final String TAG = "Bugtags";
    private static int invocationEvent = BTGInvocationEventNone;

    public static void start(String appKey, android.app.Application application, int event) {
        setInvocationEvent(event);
    }

    public static void sendFeedback(String message) {
        Log.i(TAG, "feedback: " + message);
    }

    public static void setInvocationEvent(int event) {
        invocationEvent = event;
    }

    public static void setUserData(String key, String value) {
        Log.i(TAG, "user data " + key + "=" + value);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}

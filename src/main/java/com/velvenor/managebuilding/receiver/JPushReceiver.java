/*
 * Handles JPush broadcast intents according to their action. Registration and custom messages are
 * only logged. Received notifications have their title, alert text and extras logged. For an
 * opened notification, the extras JSON supplies url and code. An http or https url opens through a
 * browsable view intent; otherwise GuideMenuActivity starts, carrying a GuideMenu built from code
 * when code is non-empty.
 */
package com.velvenor.managebuilding.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.ui.GuideMenuActivity;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName() + "JPushReceiver";
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            // Fetched on the first broadcast this receiver instance gets and reused afterwards.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        assert bundle != null;
        LogUtil.logTagged(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle.toString());
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.logTagged(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.logTagged(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.logTagged(TAG, "接受到推送下来的通知");
            logNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.logTagged(TAG, "用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            LogUtil.logTagged(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //receiving Notification
    private void logNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        LogUtil.logTagged(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        LogUtil.logTagged(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        LogUtil.logTagged(TAG, "extras : " + extras);
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        JSONObject extrasJson = null;
        String code = null;
        String id = null;
        String url = null;
        try {
            // Invalid extras throw here and only get logged. optString gives empty strings for
            // keys that are missing.
            extrasJson = new JSONObject(extras);
            code = extrasJson.optString("code");
            id = extrasJson.optString("id");
            url = extrasJson.optString("url");
            LogUtil.logWarnTagged(TAG, "extrasJson=" + extrasJson);
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable(TAG, "Unexpected: extras is not a valid json", e);
        }
        // Covers the exception path, where code and url were never assigned. Both become empty, so
        // GuideMenuActivity opens without a menu extra.
        if (code == null) {
            code = "";
        }
        if (url == null) {
            url = "";
        }
        if (!MyStringUtil.isEmptyOrNullText(url) && isWebUrl(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, GuideMenuActivity.class);
            if (!MyStringUtil.isEmptyOrNullText(code)) {
                GuideMenu guideMenu = new GuideMenu("", code);
                intent.putExtra(GuideMenuActivity.EXTRA_MENU_KEY, guideMenu);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static boolean isWebUrl(String url) {
        // Uri.parse gives a null scheme for text without one, and equalsIgnoreCase on a literal
        // returns false for null.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}

/*
 * Schedules a repeating wake-up broadcast that starts LocationService every 60 seconds, and can
 * tear it down again. All three static methods identify the alarm by the same broadcast
 * PendingIntent (this receiver, request code 0). That is what lets isAlarmSet detect it with
 * FLAG_NO_CREATE.
 */
package com.velvenor.managebuilding.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvenor.managebuilding.service.LocationService;

/**
 *
 * 定时广播接收类，收到广播时启动定位服务
 */
public class AlarmReceiver extends BroadcastReceiver {
    // 判断是否开启Alarm
    public static boolean isAlarmSet(Context context) {
        boolean running;
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
        running = (pending != null);
        return running;
    }

    // 设置周期性Alarm
    public static void setAlarm(Context context, boolean triggerImmediately) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (triggerImmediately) {
            // Fires immediately and then every 60000 ms; RTC_WAKEUP wakes the device for each
            // delivery.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    60000L, pending);
        } else {
            // Cancelling both the alarm and the PendingIntent makes isAlarmSet return false
            // afterwards, and the location service is stopped as well.
            am.cancel(pending);
            pending.cancel();
            Intent i = new Intent(context, LocationService.class);
            context.stopService(i);
        }
    }


    // 取消Alarm
    public static void cancelAlarm(Context context) {
        if (isAlarmSet(context))
            setAlarm(context, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each delivery calls startService; an already running service receives another start
        // command rather than a second instance being created.
        Intent i = new Intent(context, LocationService.class);
        context.startService(i);
    }


}

/*
 * Each start request runs the same gate: it reads the last upload time and the stored interval,
 * then locates only if the user is logged in and enough time has passed. A successful fix is
 * posted as form fields through RequestManager. The timestamp moves only when the server answers,
 * so a failed fix or a failed post is retried on the next eligible tick. The service keeps no
 * state in fields between requests; it relies on preferences alone.
 */
package com.velvenor.managebuilding.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Background location upload. AlarmReceiver starts it on every alarm tick (60 s); once the GPS
 * interval that GuideMenuActivity stored under INTERNAL_TIME (seconds) has passed since the last
 * upload, it takes one fix through LocationUtil and posts it with the user's job number. Settings
 * and logout stop it.
 */
public class LocationService extends Service {
    private static final String TAG = "LocationService";
    /**
     * Stores the wall-clock time in milliseconds of the last upload that got a server response. It
     * defaults to 0, so the first tick after install always passes the time check.
     */
    private static final String KEY_LAST_UPLOAD = "LAST_LOCATION_UPLOAD_TIME";

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service can only be started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final CurrentUser currentUser = CurrentUser.newInstance(this);
        long now = System.currentTimeMillis();
        long last = SharedPreferencesUtil.readLong(this, KEY_LAST_UPLOAD, 0);
        // When nothing is stored the interval is 60 seconds. Multiplying by 1000L turns it into
        // long milliseconds so a large interval cannot overflow an int. For example, with 300 s,
        // an upload at time T makes the ticks at T+60 through T+240 skip, and the tick at T+300
        // locates again.
        int intervalSeconds = SharedPreferencesUtil.readInt(this, "INTERNAL_TIME", 60);
        if (currentUser.isLogin() && now - last >= intervalSeconds * 1000L) {
            LocationUtil.create(this).setListener(new LocationUtil.SimpleCustomLocationListener() {
                @Override
                public void onSuccess(AMapLocation amapLocation) {
                    upload(currentUser, amapLocation);
                }

                @Override
                public void onFailure() {
                    // Only a log line is written and no timestamp is stored, so the next tick
                    // tries again.
                    LogUtil.logWarnTagged(TAG, "location failed");
                }
            }).startLocation();
        }
        // START_NOT_STICKY stops the system from recreating the service after it is killed; the
        // next alarm tick starts it again.
        return START_NOT_STICKY;
    }

    private void upload(CurrentUser currentUser, AMapLocation location) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("jobNo", currentUser.getJobNumber());
        params.put("memberCode", currentUser.getMemberCode());
        params.put("longitude", String.valueOf(location.getLongitude()));
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("address", location.getAddress());
        params.put("province", location.getProvince());
        // Sends the device identifier so the server can tell which phone sent the fix.
        params.put("phoneIdentifyNumber", MyUtils.getDeviceId2(this));
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/saveGPSLocat.ht");
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response body counts as done, whatever it says; only a Volley error leaves
                // the timestamp unchanged.
                SharedPreferencesUtil.writeLong(LocationService.this, KEY_LAST_UPLOAD, System.currentTimeMillis());
                LogUtil.logWarnTagged(TAG, "upload=" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The timestamp stays put, so the upload repeats on the next tick.
                LogUtil.logWarnTagged(TAG, "upload error " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these pairs as the POST form body.
                return params;
            }
        };
        request.setRetryPolicy(RequestManager.getRetryPolicy());
        RequestManager.addRequest(request, this);
    }
}

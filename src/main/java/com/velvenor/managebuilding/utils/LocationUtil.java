/*
 * Wraps the AMap location client to take single fixes. The private constructor destroys whatever
 * client the static field holds and installs a new one, so each create call replaces the client
 * that every earlier instance points to. Callers chain create, setListener and startLocation. A
 * successful fix is copied into CurrentUser and passed to the listener, and then the client is
 * destroyed.
 */
package com.velvenor.managebuilding.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velvenor.managebuilding.entity.CurrentUser;

public class LocationUtil {
    /**
     * The field is static and so shared by all instances; only the most recently created
     * LocationUtil has a live client.
     */
    @SuppressLint("StaticFieldLeak")
    private static AMapLocationClient locationClient;
    private Context context;

    private LocationUtil(Context context)
    {
        this.context = context;
        stopLocation();
        locationClient = createClient(context);
        // Installs the default callback, so a fix still updates CurrentUser when the caller never
        // sets a listener.
        setListener(null);
    }

    public static LocationUtil create(Context context){
        return new LocationUtil(context);
    }

    private AMapLocationClient createClient(Context context)
    {
        AMapLocationClient locationClient = new AMapLocationClient(context);
        // 设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Asks for a single fix rather than periodic updates.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        return locationClient;
    }

    public void startLocation()
    {
        if(locationClient != null)
        {
            locationClient.startLocation();
        }
    }

    public void stopLocation()
    {
        if(locationClient != null)
        {
            locationClient.onDestroy();//销毁定位客户端
        }
    }

    public LocationUtil setListener(SimpleCustomLocationListener listener)
    {
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 is treated as success. A null location or any other code goes to
                // onFailure and leaves the client alive.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    CurrentUser.newInstance(context).setProvince(amapLocation.getProvince());
                    CurrentUser.newInstance(context).setLongitude(String.valueOf(amapLocation.getLongitude()));
                    CurrentUser.newInstance(context).setLatitude(String.valueOf(amapLocation.getLatitude()));
                    CurrentUser.newInstance(context).setAddress(String.valueOf(amapLocation.getAddress()));
                    if(listener != null) listener.onSuccess(amapLocation);
                    // Destroys the shared client once the fix is handled, so each LocationUtil
                    // delivers one successful fix.
                    LocationUtil.this.stopLocation();
                } else {
                    //定位失败
                    if(listener != null) listener.onFailure();
                }
            }
        });
        return this;
    }

    public static void locateOnce(Context context)
    {
        // The listener bodies are empty, so the only effect is the CurrentUser update that
        // setListener performs.
        LocationUtil.create(context).setListener(new SimpleCustomLocationListener() {
            @Override
            public void onSuccess(AMapLocation amapLocation) {

            }

            @Override
            public void onFailure() {

            }
        }).startLocation();
    }

    public interface SimpleCustomLocationListener
    {
        void onSuccess(AMapLocation amapLocation);
        void onFailure();
    }
}

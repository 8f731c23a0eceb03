/*
 * Lets the user pick a point on a 2D AMap map and returns that point with a reverse-geocoded
 * address to the calling activity. The arguments carry a starting address and latitude/longitude
 * strings. A latitude of exactly 0 means there is no start point, so the map turns on its location
 * layer and the first successful fix places the marker. After that, panning drags the marker to
 * the camera centre, and each settled pan or tap starts an asynchronous reverse geocode that
 * refreshes the address label. The confirm menu item sets a pending flag, so the next geocode
 * result finishes the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

public class SelectLocationMapFragment extends BaseFragment implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnMapClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * The three keys are used both for the fragment's arguments and for the result Intent extras,
     * so a caller reads back the same keys it passed in.
     */
    public static final String EXTRA_LAT = SelectLocationMapFragment.class.getSimpleName() + "EXTRA_LAT";
    public static final String EXTRA_LON = SelectLocationMapFragment.class.getSimpleName() + "EXTRA_LON";
    public static final String EXTRA_ADDRESS = SelectLocationMapFragment.class.getSimpleName() + "EXTRA_ADDRESS";
    private AMap map;
    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * The currently chosen point, read when confirming, so it must follow the marker.
     */
    private LatLng position;
    /**
     * Null until showLocation runs; the camera callbacks ignore changes while it is null.
     */
    private Marker marker;
    private String address;
    private GeocodeSearch geocodeSearch;
    /**
     * Set by the confirm action; while true, the next successful reverse-geocode result closes the
     * activity instead of only updating the label.
     */
    private boolean confirmPending;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.mv_map)
    MapView mvMap;

    /**
     * Coordinates travel as strings and are parsed in onCreate.
     */
    public static Fragment newInstance(String location, String lat, String lon) {
        Fragment fragment = new SelectLocationMapFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ADDRESS, location);
        bundle.putString(EXTRA_LAT, lat);
        bundle.putString(EXTRA_LON, lon);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(getString(R.string.select_add));
        address = getArguments().getString(EXTRA_ADDRESS);
        String sLat = getArguments().getString(EXTRA_LAT);
        String sLon = getArguments().getString(EXTRA_LON);
        double lat = MyUtils.parseDouble(sLat, 0);
        double lon = MyUtils.parseDouble(sLon, 0);
        position = new LatLng(lat, lon);

        // Created once per fragment; results come back to onRegeocodeSearched on this fragment.
        geocodeSearch = new GeocodeSearch(mActivity);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_location_map, container, false);
        ButterKnife.bind(this, v);
        initMap(savedInstanceState);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    private void initMap(Bundle ins) {
        // The MapView gets onCreate with the saved state before getMap is called; the lifecycle
        // overrides forward onResume, onPause, onDestroy and onSaveInstanceState to it the same
        // way.
        mvMap.onCreate(ins);
        map = mvMap.getMap();
        map.setOnCameraChangeListener(this);
        map.setOnMapClickListener(this);
        // Example: arguments "31.2" and "121.5" give a non-zero latitude, so the marker is placed
        // at once and the passed address is shown; a latitude of 0 switches to device location
        // through activate and onLocationChanged.
        if (position.latitude != 0) {
            showLocation(position);
            tvLoc.setText(address);
        } else {
            // setLocationSource makes the map call activate and deactivate on this fragment.
            map.setLocationSource(this);//设置了定位的监听
            map.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase
        }
    }

    private void showLocation(LatLng position) {
        if (position != null) {
            // Each call adds a new marker, and the field keeps only the newest one.
            marker = map.addMarker(new MarkerOptions().position(position));
            // Zoom 15 with no tilt or bearing; animating the camera then fires onCameraChange,
            // which keeps the marker at the centre.
            CameraPosition cp = new CameraPosition(position, 15f, 0, 0);
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
            map.animateCamera(cu);
            marker.showInfoWindow();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_create_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The address is not taken from the label; a fresh reverse geocode of the current
            // position is requested, and onRegeocodeSearched returns the result.
            case R.id.action_initiate:
                MyUtils.showProgressDefault(mActivity);
                confirmPending = true;
                reverseGeocode(position.latitude, position.longitude);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        this.locationListener = listener;
        // The client is built only once; repeated activate calls just replace the listener.
        if (locationClient == null) {

            locationClient = new AMapLocationClient(mActivity);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationListener = null;
        // Stopping, destroying and then nulling the client lets a later activate create a fresh
        // one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null listener means the layer was deactivated, so late fixes are dropped.
        if (amapLocation != null && locationListener != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Passing the fix on moves the map's own location dot.
                locationListener.onLocationChanged(amapLocation);
                // Only the first fix seeds position and the marker; later fixes leave the user's
                // choice alone because the latitude is then non-zero.
                if (position.latitude == 0) {
                    position = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    showLocation(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                }
            } else {
                //显示错误信息
                String errMsg = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtil.logError("AmapErr", errMsg);
            }
        }
    }

    /**
     * 当地图位置改变时触发
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Called repeatedly during a pan. It only moves the marker and position; the geocode waits
        // for onCameraChangeFinish, so requests are not sent for every frame.
        if (marker != null && cameraPosition != null) {
            updatePosition(cameraPosition.target);
        }
    }

    /**
     * 当地图位置不再改变时触发
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // If confirmPending is already set, this result can complete the confirmation.
        if (marker != null && cameraPosition != null && cameraPosition.target != null) {
            reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    }

    private void updatePosition(LatLng position) {
        if (position != null) {
            // Updates both the field and the marker, so the confirm action and the visible pin
            // agree.
            this.position = position;
            if (marker != null) {
                marker.setPosition(position);
            }
        }
    }

    /**
     * 发起逆地理编码
     */
    private void reverseGeocode(double lat, double lon) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // The progress dialog is dismissed on every result, including results from pans and taps.
        MyUtils.dismissProgress();
        String location;
        try {
            RegeocodeAddress ra = result.getRegeocodeAddress();
            // The fixed suffix in the code is appended before the address is shown and returned.
            location = ra.getFormatAddress() + "附近";
            tvLoc.setText(location);
            if (confirmPending) {
                Intent data = new Intent();
                data.putExtra(EXTRA_ADDRESS, location);
                // Latitude and longitude go back as strings, the same form in which newInstance
                // receives them.
                data.putExtra(EXTRA_LAT, String.valueOf(position.latitude));
                data.putExtra(EXTRA_LON, String.valueOf(position.longitude));
                mActivity.setResult(Activity.RESULT_OK, data);
                mActivity.finish();
            }
        } catch (Exception e) {
            // A null result or address throws inside the try and lands here; clearing the flag
            // stops a later geocode from closing the screen.
            confirmPending = false;
            ToastUtil.showToast("获取位置信息失败!");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 单击地图
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // A tap moves the marker and position without moving the camera, then geocodes the tapped
        // point directly.
        updatePosition(latLng);
        if (latLng != null) {
            reverseGeocode(latLng.latitude, latLng.longitude);
        }
    }


}

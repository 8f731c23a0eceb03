/*
 * Lets the user pick a place near their current position and hands it back to the calling
 * activity. When the view is created, the map and a one-shot location request are set up. Each
 * good fix recentres the camera at zoom 16, draws or moves a 500 m circle, clears the place list
 * and starts an asynchronous search for places within 500 m; the results fill the list through the
 * shared poiItems list. Panning is held inside the circle, and tapping a row moves the camera and
 * marks that row selected. The menu's confirm item puts the selected row's coordinates and address
 * into a RESULT_OK intent and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SearchResultAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationAdjustFragment extends BaseFragment implements AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.OnMapLoadedListener,PoiSearch.OnPoiSearchListener{
    /**
     * Keys for the result intent, prefixed with the class's simple name so they stay apart from
     * other extras; latitude and longitude go in as doubles and the address as a String.
     */
    public static final String latExtra = LocationAdjustFragment.class.getSimpleName()+"EXTRA_LAT";
    public static final String lonExtra = LocationAdjustFragment.class.getSimpleName()+"EXTRA_LON";
    public static final String addrExtra = LocationAdjustFragment.class.getSimpleName() + "EXTRA_ADDR";
    private MapView mapView;
    private AMap aMap;
    private Circle locationCircle;
    private AMapLocationClient locationClient;
    /**
     * Last good fix; it is the circle's centre and the point the camera snaps back to when the
     * user pans too far.
     */
    private LatLng currentLatLng;
    /**
     * Null until the first fix, and the confirm item reads null as "not yet located"; set to the
     * fix, then to wherever the camera settles inside the circle.
     */
    private LatLng selectedLatLng;
    private ListView resultList;
    /**
     * The same list object is handed to searchAdapter, so clearing or appending here changes what
     * the list shows after notifyDataSetChanged.
     */
    private List<PoiItem> poiItems;
    private SearchResultAdapter searchAdapter;
    private WifiManager wifiManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleCustom("位置微调");
        View v = inflater.inflate(R.layout.fragment_location_adjust,container,false);
        Button buttonAdjust = (Button) v.findViewById(R.id.button_location_adjust);
        buttonAdjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocating();
            }
        });
        resultList = (ListView) v.findViewById(R.id.listview_location);
        mapView = (MapView) v.findViewById(R.id.map);
        // Must get the saved state before getMap is used; the lifecycle overrides below forward
        // the rest of the MapView lifecycle.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Created before setupMap, which passes this list to the adapter.
        poiItems = new ArrayList<>();
        // Order matters: setupMap creates wifiManager and initLocationClient creates the client,
        // and startLocating reads both.
        setupMap();
        initLocationClient();
        startLocating();
        return v;
    }

    private void setupMap() {
        if(aMap == null){
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);
        wifiManager = (WifiManager) mActivity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        searchAdapter = new SearchResultAdapter(mActivity);
        searchAdapter.setPoiItems(poiItems);
        resultList.setAdapter(searchAdapter);
        resultList.setOnItemClickListener(itemClickListener);
    }

    private void initLocationClient() {
        locationClient = new AMapLocationClient(mActivity.getApplicationContext());
        locationClient.setLocationListener(this);
    }

    /**
     * High-accuracy mode, a 30000 ms HTTP timeout, an address with the result, no cached fix, and
     * a single fix per request.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setHttpTimeOut(30000);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        option.setOnceLocation(true);
        return option;
    }

    /**
     * Each call builds a fresh option and asks for one new fix, so both the adjust button and the
     * retry paths get a fresh position.
     */
    private void startLocating() {
        // The dialog is shown but not awaited, so locating starts at once whatever the user
        // answers.
        promptEnableWifi();
        locationClient.setLocationOption(createLocationOption());
        locationClient.startLocation();
    }

    private void releaseLocationClient() {
        if(locationClient != null){
            // Nulled after destroy so a second release does nothing.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onMapLoaded() {
        addCenterMarker();
    }

    /**
     * Puts a marker, centred on its icon by the 0.5/0.5 anchor, at the screen pixel where the
     * camera target is drawn, so it marks the map centre.
     */
    private void addCenterMarker() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        Marker centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f));
        centerMarker.setPositionByPixels(screenPosition.x,screenPosition.y);
    }

    private void promptEnableWifi() {
        // Prompts only when Wi-Fi is off; the positive button opens the system Wi-Fi settings
        // screen.
        if(!wifiManager.isWifiEnabled()){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("提示");
            builder.setMessage("开启WIFI模块会提升定位准确性");
            builder.setIcon(R.drawable.qs_ic_starred);
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("不了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops and frees the location client along with the map.
        releaseLocationClient();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a usable fix; a null location or any other code is only logged, and
        // the map and list stay as they were.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            LatLonPoint currentPoint = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            selectedLatLng = currentLatLng;
            // Row 0 is selected ahead of time, before the new search results arrive.
            searchAdapter.setSelectedPosition(0);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,16f));
            // The circle is made once and moved on later fixes, so only one exists; its 500 m
            // radius is also the drift limit and the search radius.
            if(locationCircle != null){
                locationCircle.setCenter(currentLatLng);
            } else {
                locationCircle = aMap.addCircle(new CircleOptions()
                        .center(currentLatLng)
                        .radius(500)
                        .strokeWidth(2)
                        .strokeColor(getResources().getColor(R.color.colorMainDeep)));
            }
            // The old places are cleared and the now empty list is redrawn at once, because the
            // search results arrive later in onPoiSearched.
            poiItems.clear();
            searchPois(currentPoint);
            searchAdapter.notifyDataSetChanged();
        } else {
            // When the location is null, code 0 and info null are logged.
            String errText = "定位失败," + (aMapLocation!=null?aMapLocation.getErrorCode():0) + ": " +
                    (aMapLocation!=null?aMapLocation.getErrorInfo():null);
            Log.e("AmapErr",errText);
        }
    }

    /**
     * Empty keyword, type and city, first page of at most 20 items, bounded to 500 m around the
     * given point; results come back to onPoiSearched.
     */
    private void searchPois(LatLonPoint centerPoint) {
        String keyWord = "";
        String cityCode = "";
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以centerPoint点为圆心，其周围500米范围
        poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 500, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if(rCode == AMapException.CODE_AMAP_SUCCESS){
            // Results are appended; the list was emptied when the fix came in. Empty or failed
            // searches show a toast and leave the list as it is.
            if(poiResult != null &&poiResult.getPois().size() > 0){
                ArrayList<PoiItem> pois = poiResult.getPois();
                poiItems.addAll(pois);
                searchAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast("无搜索结果");
            }
        } else {
            ToastUtil.showToast("搜索失败，错误 "+rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.add("确认");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
            // With no fix yet, a new fix is started and the click is still consumed.
            if(selectedLatLng == null){
                startLocating();
                ToastUtil.showToast("请定位后重试，定位中。。。");
                return true;
            } else {
                // The returned place is the selected row, not the point the camera was panned to.
                int position = searchAdapter.getSelectedPosition();
                // With no row selected, or no places listed yet, the click is not consumed and
                // nothing is returned.
                if(position < 0 || position >= poiItems.size()) return false;
                PoiItem poiItem = (PoiItem) searchAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra(latExtra, poiItem.getLatLonPoint().getLatitude());
                data.putExtra(lonExtra,poiItem.getLatLonPoint().getLongitude());
                // Address is city, district, snippet and title joined with no separators.
                data.putExtra(addrExtra,poiItem.getCityName()+poiItem.getAdName()+poiItem
                        .getSnippet()+poiItem.getTitle());
                mActivity.setResult(Activity.RESULT_OK,data);
                mActivity.finish();
                return true;
            }
            }
        });
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Once the camera settles: outside the circle it toasts and snaps back to the last fix at zoom
     * 16; inside, the target becomes selectedLatLng; with no circle yet (no fix), it starts
     * locating again.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if(locationCircle != null){
            if (!locationCircle.contains(cameraPosition.target)){
                ToastUtil.showToast("微调距离不可超过500米");
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,16f));
            } else {
                selectedLatLng = cameraPosition.target;
            }
        } else {
            startLocating();
            ToastUtil.showToast("重新定位中。。。");
        }
    }
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the row already selected does nothing.
            if(position == searchAdapter.getSelectedPosition()) return;
            PoiItem item = (PoiItem) searchAdapter.getItem(position);
            LatLng target = new LatLng(item.getLatLonPoint().getLatitude(),item.getLatLonPoint()
                    .getLongitude());
            // changeLatLng keeps the current zoom and moves only the centre.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(target));
            searchAdapter.setSelectedPosition(position);
            searchAdapter.notifyDataSetChanged();
        }
    };
}

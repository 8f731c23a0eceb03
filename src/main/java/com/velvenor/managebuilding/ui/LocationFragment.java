/*
 * Shows one place, passed in the arguments as a PoiItem, on a map, and offers navigation to it.
 * onCreate reads the place and derives latLng. onCreateView adds a marker there and animates the
 * camera to zoom 15, and once the map loads, every on-screen marker shows its info window. The
 * done menu item and a tap on an info window both open a confirm dialog aimed at this fragment. A
 * RESULT_OK answer reaches onActivityResult, which launches the AMap app's route screen to the
 * place.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;

import java.util.List;

public class LocationFragment extends BaseFragment implements AMap.OnInfoWindowClickListener,
        AMap.OnMapLoadedListener {
    private PoiItem poiItem;
    private MapView mapView;
    private AMap aMap;
    private LatLng latLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.title_atLocation);
        Bundle b = getArguments();
        // Same key that newInstance writes; getArguments is not null-checked, so the fragment must
        // be built through newInstance.
        poiItem = (PoiItem) b.getParcelable("com.velvenor.managebuilding.ui.EXTRA_NAME");
        // latLng stays null when the place or its point is missing, and the map then shows no
        // marker.
        if(poiItem != null && poiItem.getLatLonPoint() != null){
            latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(),
                    poiItem.getLatLonPoint().getLongitude());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_fragment,container,false);

        mapView = (MapView) v.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if(aMap == null){
            aMap = mapView.getMap();
        }
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLoadedListener(this);
        if(latLng != null){
            Marker locationMarker = aMap.addMarker(new MarkerOptions().position(latLng));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition
                    (latLng, 15f, 0, 0));
            aMap.animateCamera(cameraUpdate);
            // Shown right away, and shown again in onMapLoaded for markers on screen.
            locationMarker.showInfoWindow();
        }
        return v;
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
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.single_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, done opens the confirm dialog, and anything else goes to the
        // superclass; handled items return true.
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_done:
                showConfirmDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Wraps the place in a fresh argument bundle under the key onCreate reads.
     */
    public static Fragment newInstance(PoiItem poiItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.velvenor.managebuilding.ui.EXTRA_NAME",poiItem);
        Fragment fragment = new LocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onMapLoaded() {
        // Only markers currently on screen are returned, so only those get their info window
        // shown.
        List<Marker> markers = aMap.getMapScreenMarkers();
        if(markers != null && markers.size() > 0){
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                marker.showInfoWindow();
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance(R.string
                .confirm_atLocation);
        // Setting this fragment as target sends the dialog's answer to onActivityResult; the
        // request code 0 is not checked there.
        dialog.setTargetFragment(this,0);
        dialog.show(manager, "");
    }

    /**
     * Reads poiItem's point without a null check, so it needs a place with coordinates. The URI
     * carries the destination latitude, longitude and URL-encoded title, plus the fixed parameters
     * written here.
     */
    private void startNavigation() {
        double latitude = poiItem.getLatLonPoint().getLatitude();
        double longitude = poiItem.getLatLonPoint().getLongitude();
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidamap://route?sourceApplication=SampleApp+" +
                " &dlat="+latitude+"&dlon="+longitude+"&dname="+Uri.encode(poiItem.getTitle())+
                "&dev=0&m=0&t=1&showType=1"));

        // Without the AMap app no activity takes the intent. Package checks fail on Android 11
        // and later, as other apps' packages are hidden from this one.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.error_noAmapInstalled, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK leads to navigation; any other result is dropped without calling the
        // superclass.
        if(resultCode == Activity.RESULT_OK){
            startNavigation();
            super.onActivityResult(requestCode,resultCode,data);
        }
    }
}

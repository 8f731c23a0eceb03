/*
 * Hosts SelectLocationMapFragment, handing it a page title and a latitude and longitude received
 * as string extras.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseVolleyActivity;

public class SelectLocationMapActivity extends SingleFragmentActivity {
    private String pageTitle;
    private String latitude;
    private String longitude;

    /**
     * Launches this activity through the fragment, so the result goes to that fragment's
     * onActivityResult with the given request code; does nothing if either argument is null. The
     * activity serves only as the intent's context, and the title travels under the EXTRA_ADDRESS
     * key.
     */
    public static void startForResult(Fragment fragment,
                                      BaseVolleyActivity activity,
                                      int requestCode,
                                      String _pageTitle,
                                      String _lat,
                                      String _lon) {
        if (fragment == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SelectLocationMapActivity.class);
        intent.putExtra(SelectLocationMapFragment.EXTRA_ADDRESS, _pageTitle);
        intent.putExtra(SelectLocationMapFragment.EXTRA_LAT, _lat);
        intent.putExtra(SelectLocationMapFragment.EXTRA_LON, _lon);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set if createFragment
        // runs during it.
        pageTitle = getIntent().getStringExtra(SelectLocationMapFragment.EXTRA_ADDRESS);
        latitude = getIntent().getStringExtra(SelectLocationMapFragment.EXTRA_LAT);
        longitude = getIntent().getStringExtra(SelectLocationMapFragment.EXTRA_LON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return SelectLocationMapFragment.newInstance(pageTitle, latitude, longitude);
    }
}

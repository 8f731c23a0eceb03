/*
 * Hosts one LocationFragment built from the PoiItem in the launching Intent; if that extra is
 * missing, null is passed.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.amap.api.services.core.PoiItem;

public class LocationActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        PoiItem bean = getIntent().getParcelableExtra("com.velvenor.managebuilding.ui.EXTRA_NAME");
        return LocationFragment.newInstance(bean);
    }
}

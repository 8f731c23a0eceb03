/*
 * Hosts one RDeviceListListFragment, forwarding the launching intent's EXTRA_NOS string so those
 * devices start out checked.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class RDeviceListListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String nosStr = getIntent().getStringExtra(RDeviceListListFragment.EXTRA_NOS);
        return RDeviceListListFragment.newInstance(nosStr);
    }
}

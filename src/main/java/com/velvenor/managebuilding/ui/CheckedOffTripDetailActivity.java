/*
 * Hosts CheckedOffTripDetailFragment for the trip bill code that the intent carries under the
 * fragment's own extra key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 请假(类型：出差)单详情页
 */

public class CheckedOffTripDetailActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return CheckedOffTripDetailFragment.newInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckedOffTripDetailFragment.EXTRA_ITEM"));
    }
}

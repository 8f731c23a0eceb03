/*
 * Hosts the return-bill list in a single-fragment activity, handing its own mBaseParams to a new
 * OrderBackListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class OrderBackListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return OrderBackListFragment.newInstance(mBaseParams, new OrderBackListFragment());
    }
}

/*
 * Hosts ShippingListFragment, passing this activity's launch parameters through
 * BaseListFragment.newInstance so the fragment can read its distribution record.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class ShippingListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new ShippingListFragment());
    }
}

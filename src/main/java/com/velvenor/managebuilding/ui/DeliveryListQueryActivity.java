/*
 * Shows the delivery query screen by handing the activity's mBaseParams and a new
 * DeliveryListQueryFragment to BaseListFragment.newInstance and hosting the fragment that call
 * returns.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class DeliveryListQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new DeliveryListQueryFragment());
    }

}

/*
 * Hosts a CropInfoSearchListFragment and hands it this activity's base params through the list
 * fragment factory.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class CropInfoSearchListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new CropInfoSearchListFragment());
    }
}

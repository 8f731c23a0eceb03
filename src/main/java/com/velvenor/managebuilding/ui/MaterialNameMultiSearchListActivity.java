/*
 * Hosts MaterialNameMultiSearchListFragment as its only fragment, built through
 * BaseListFragment.newInstance with the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class MaterialNameMultiSearchListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new MaterialNameMultiSearchListFragment());
    }


}

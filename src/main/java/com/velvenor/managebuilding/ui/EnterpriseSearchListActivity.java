/*
 * Hosts one EnterpriseSearchListFragment and passes the activity's mBaseParams through
 * BaseListFragment.newInstance, so the fragment sees the same search parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class EnterpriseSearchListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new EnterpriseSearchListFragment());
    }
}

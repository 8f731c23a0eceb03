/*
 * Hosts the delegate task query form, passing it the BaseParams this activity received through
 * BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class DelegateTaskQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new DelegateTaskQueryFragment());
    }
}

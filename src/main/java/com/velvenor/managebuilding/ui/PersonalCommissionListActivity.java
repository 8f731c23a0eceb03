/*
 * Hosts a PersonalCommissionListFragment, passing this activity's base parameters through
 * BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class PersonalCommissionListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new PersonalCommissionListFragment());
    }
}

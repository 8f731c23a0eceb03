/*
 * Hosts a WorkbenchListFragment and hands it this activity's mBaseParams through
 * BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class WorkbenchListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment(){
        return BaseListFragment.newInstance(mBaseParams,new WorkbenchListFragment());
    }

}

/*
 * Hosts a single MyApplyProjectListFragment, built through its newInstance factory with the
 * activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyApplyProjectListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment() {
        return MyApplyProjectListFragment.newInstance(mBaseParams, new MyApplyProjectListFragment());
    }
}

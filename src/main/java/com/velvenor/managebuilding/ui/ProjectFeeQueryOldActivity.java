/*
 * Hosts ProjectFeeQueryOldFragment as its only fragment and passes on this activity's mBaseParams,
 * which carry the project the fragment shows.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectFeeQueryOldActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(ProjectFeeQueryOldActivity.this.mBaseParams, new ProjectFeeQueryOldFragment());
    }
}

/*
 * Hosts the diary review list in a single-fragment activity, handing the activity's mBaseParams to
 * a new ProjectDiaryReviewListFragment through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectDiaryReviewListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectDiaryReviewListFragment());
    }
}

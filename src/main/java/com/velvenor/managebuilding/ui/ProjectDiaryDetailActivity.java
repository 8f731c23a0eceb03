/*
 * Activity that shows one ProjectDiaryDetailFragment and hands it the base parameters this
 * activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectDiaryDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectDiaryDetailFragment());
    }

}

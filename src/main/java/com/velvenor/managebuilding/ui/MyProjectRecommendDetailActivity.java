/*
 * Hosts a MyProjectRecommendDetailFragment and hands it this activity's BaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class MyProjectRecommendDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new MyProjectRecommendDetailFragment());
    }
}

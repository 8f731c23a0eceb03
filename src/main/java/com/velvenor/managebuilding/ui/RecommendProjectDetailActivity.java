/*
 * Shows a RecommendProjectDetailFragment, passed through BaseFragment.newInstance with the
 * activity's base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class RecommendProjectDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Fragment fragment=new RecommendProjectDetailFragment();
        Fragment f;
        f=BaseFragment.newInstance(mBaseParams,fragment);
        return f;
    }
}

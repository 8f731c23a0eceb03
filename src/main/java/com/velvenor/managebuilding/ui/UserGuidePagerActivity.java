/*
 * Hosts the two user-guide pages in tabs: the feature-introduction image page and the
 * operation-guide list. Each page is built with the activity's shared base parameters, and the
 * title stays fixed.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class UserGuidePagerActivity extends BasePagerActivity {

    @Override
    protected Fragment createFragmentOne() {
        return BaseFragment.newInstance(mBaseParams,
                new UserGuideImageFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return BaseListFragment.newInstance(mBaseParams,
                new UserGuideListFragment());
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.feature_introduction, R.string.operation_guide};
    }

    @Override
    protected void setFixedTitle(boolean isFixedTitle, String title) {
        // Ignores both arguments and always fixes the title to the operation-guide string.
        super.setFixedTitle(true, getString(R.string.operation_guide));
    }
}

package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectDiaryPicturePagerActivity extends SingleFragmentActivity {

    /**
     * Hosts the diary picture pager; the params come from ProjectDiaryPicturePagerFragment.buildParams.
     */
    @Override protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectDiaryPicturePagerFragment());
    }
}

/*
 * Hosts the three attendance list screens as pages, each built by BaseListFragment.newInstance
 * from this activity's mBaseParams, under a fixed title.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;

public class ProjectSignCollectPagerActivity extends BasePagerActivity {

    @Override
    protected Fragment createFragmentOne() {
        return BaseListFragment.newInstance(mBaseParams, new ProjectSignCollectDateNewListFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return BaseListFragment.newInstance(mBaseParams, new ProjectSignCollectListFragment());
    }

    @Override
    public Fragment createFragmentThree() {
        return BaseListFragment.newInstance(mBaseParams, new ProjectSignCollectPersonListFragment());
    }

    @Override
    protected int[] createTitle() {
        // Three title ids, in the same order as createFragmentOne, createFragmentTwo and
        // createFragmentThree.
        return new int[]{2131296690, 2131296769, 2131296770};
    }

    @Override
    protected void setFixedTitle(boolean isFixedTitle, String titleText) {
        // The arguments are ignored, so the title is always fixed and always uses the same string.
        super.setFixedTitle(true, getString(2131296529));
    }

    /**
     * When these params reach the first two pages as mBaseParams, a non-empty projectId disables
     * their project field.
     */
    public static BaseParams createParams(String projectId, String projectName) {
        BaseParams baseParams = new BaseParams();
        baseParams.setId(projectId);
        baseParams.setName(projectName);
        return baseParams;
    }
}

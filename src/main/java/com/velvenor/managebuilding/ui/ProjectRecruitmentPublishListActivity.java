/*
 * Hosts the publishing list screen, passing the activity's base parameters to a new
 * ProjectRecruitmentPublishListFragment through its newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectRecruitmentPublishListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectRecruitmentPublishListFragment.newInstance(this.mBaseParams, new ProjectRecruitmentPublishListFragment());
    }
}

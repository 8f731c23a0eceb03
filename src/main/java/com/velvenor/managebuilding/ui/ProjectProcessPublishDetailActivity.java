/*
 * Hosts the publish detail screen by passing the activity's base params to a new
 * ProjectProcessPublishDetailFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectProcessPublishDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
       return ProjectProcessPublishDetailFragment.newInstance(mBaseParams,new ProjectProcessPublishDetailFragment());
    }
}

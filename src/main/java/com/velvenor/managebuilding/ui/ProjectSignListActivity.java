/*
 * Hosts ProjectSignListFragment in a single-fragment activity, passing the activity's base
 * parameters on to the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ProjectSignParams;

public class ProjectSignListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectSignListFragment());
    }

    /**
     * Builds list parameters for the given job numbers and project id, with the source type fixed
     * at 2.
     */
    public static ProjectSignParams createParams(String jobNos, String projectId) {
        ProjectSignParams params = new ProjectSignParams();
        params.setJobNos(jobNos);
        params.setTypeFrom(2);
        params.setProjectId(projectId);
        return params;
    }

}

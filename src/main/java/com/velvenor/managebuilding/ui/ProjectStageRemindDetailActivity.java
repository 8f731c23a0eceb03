/*
 * Hosts a ProjectDocumentDetailFragment built from the activity's params around a new
 * ProjectStageRemindDetailFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectStageRemindDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ProjectDocumentDetailFragment.newInstance(mBaseParams, new ProjectStageRemindDetailFragment());
    }
}

/*
 * Hosts a ProjectDocumentDetailFragment in a single-fragment activity, handing the activity's
 * mBaseParams to it through newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectDocumentDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectDocumentDetailFragment.newInstance(mBaseParams, new ProjectDocumentDetailFragment());
    }
}

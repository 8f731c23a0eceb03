/*
 * Hosts a ProjectQueryFragment and passes on the activity's own base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectQueryFragment.newInstance(mBaseParams, new ProjectQueryFragment());
    }
}

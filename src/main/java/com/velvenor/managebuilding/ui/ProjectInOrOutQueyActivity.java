/*
 * Hosts the contract search fragment as its single fragment and hands it this activity's base
 * params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectInOrOutQueyActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectInOrOutQueyFragment.newInstance(mBaseParams, new ProjectInOrOutQueyFragment());
    }
}

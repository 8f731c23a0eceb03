/*
 * Hosts a single PlanManageAddFragment, created fresh by createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PlanManageAddActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new PlanManageAddFragment();
    }
}

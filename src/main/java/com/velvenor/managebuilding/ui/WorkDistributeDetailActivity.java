/*
 * Hosts a single WorkDistributeDetailFrament and hands it the RPlanManager from the launching
 * intent under EXTRA_PLAN_MANAGER; a missing extra passes null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RPlanManager;

public class WorkDistributeDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return WorkDistributeDetailFrament.newInstance((RPlanManager) getIntent().
                getSerializableExtra(WorkDistributeDetailFrament.EXTRA_PLAN_MANAGER));
    }
}

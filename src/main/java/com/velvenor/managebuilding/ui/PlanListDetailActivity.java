/*
 * Hosts a single PlanListDetailFragment built by newInstance, which receives this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PlanListDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PlanListDetailFragment.newInstance(mBaseParams, new PlanListDetailFragment());
    }
}

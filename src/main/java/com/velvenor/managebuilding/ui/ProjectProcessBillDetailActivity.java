/*
 * Hosts one ProjectProcessBillDetailFragment, built by newInstance from this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectProcessBillDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectProcessBillDetailFragment.newInstance(mBaseParams, new ProjectProcessBillDetailFragment());
    }
}

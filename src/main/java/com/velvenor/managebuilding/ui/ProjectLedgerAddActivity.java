/*
 * Hosts a ProjectLedgerDetailFragment created from this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectLedgerAddActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ProjectLedgerDetailFragment.newInstance(mBaseParams, new
                ProjectLedgerDetailFragment());
    }
}

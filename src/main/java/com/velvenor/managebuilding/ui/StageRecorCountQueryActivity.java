/*
 * Hosts a StageRecorCountQueryFragment and passes it this activity's base params as the filter to
 * edit.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class StageRecorCountQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return StageRecorCountQueryFragment.newInstance(mBaseParams, new StageRecorCountQueryFragment());
    }
}

/*
 * Hosts a new CarUsedApplyLisFragment as its single fragment through SingleFragmentActivity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CarUsedApplyListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new CarUsedApplyLisFragment();
    }
}

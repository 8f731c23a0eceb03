/*
 * Hosts one CheckOutNewListFragment built from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CheckOutListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CheckOutNewListFragment.newInstance(mBaseParams, new CheckOutNewListFragment());
    }
}

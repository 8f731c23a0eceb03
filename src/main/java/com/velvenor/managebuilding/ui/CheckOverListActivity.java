/*
 * Hosts a single CheckOverNewListFragment built from the base activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CheckOverListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CheckOverNewListFragment.newInstance(mBaseParams, new CheckOverNewListFragment());
    }
}

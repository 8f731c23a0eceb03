/*
 * Hosts a BuyApplyListFragment as this activity's only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class BuyApplyListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new BuyApplyListFragment();
    }
}

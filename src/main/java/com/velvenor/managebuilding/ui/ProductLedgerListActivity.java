/*
 * Hosts a single ProductLedgerListFragment, passing it the activity's mBaseParams through
 * BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class ProductLedgerListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new ProductLedgerListFragment());
    }
}

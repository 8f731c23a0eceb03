/*
 * Hosts ContractListFragment and passes the order id extra from the launching intent to its
 * newInstance; a missing extra arrives as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 合同列表
 */
public class ContractListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ContractListFragment.newInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_ORDER_ID"));
    }
}

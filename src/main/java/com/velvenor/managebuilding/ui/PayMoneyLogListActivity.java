/*
 * Hosts one payment-record list that is fixed to the contract query type, handing the params to a
 * new list fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.PayMoneyLogQueryParams;

/**
 * 付款单单个列表
 */
public class PayMoneyLogListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The list fragment's initData keeps this query type because it is not blank, but it
        // overwrites the dates and the order number.
        return PayMoneyLogListFragment.newInstance(
                new PayMoneyLogQueryParams("contract", true)
                , new PayMoneyLogListFragment());
    }
}

/*
 * Sets up a three-tab pager of payment-record lists, one tab each for the work, order and contract
 * query types. Each tab gets its own list fragment with fresh params. createTitle gives the tab
 * labels in the same order as the three factory methods.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.PayMoneyLogQueryParams;

/**
 * 付款单三个tab
 */
public class PayMoneyLogPagerActivity extends BasePagerActivity {

    @Override
    protected Fragment createFragmentOne() {
        // setQueryType returns the params object, which lets the chained call hand it straight to
        // newInstance.
        return PayMoneyLogListFragment.newInstance(
                new PayMoneyLogQueryParams().setQueryType("work")
                , new PayMoneyLogListFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return PayMoneyLogListFragment.newInstance(
                new PayMoneyLogQueryParams().setQueryType("order")
                , new PayMoneyLogListFragment());
    }

    @Override
    public Fragment createFragmentThree() {
        return PayMoneyLogListFragment.newInstance(
                new PayMoneyLogQueryParams().setQueryType("contract")
                , new PayMoneyLogListFragment());
    }

    @Override
    protected int[] createTitle() {
        // The titles must stay in the same order as createFragmentOne, Two and Three, or the tabs
        // will be mislabelled.
        return new int[]{R.string.localWork, R.string.order, R.string.contract};
    }

    @Override
    protected void setFixedTitle(boolean ifSetTitle, String title) {
        // Whatever the caller passes, the title is turned on and set to the payment-record string.
        super.setFixedTitle(true, getString(R.string.pay_money_log));
    }
}

/*
 * Hosts two tabs that receive the same mBaseParams: the summary list and
 * CustomerContactMoneyListFragment. Titles are given in tab order, abstractInfo for the first tab
 * and content for the second.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

/**
 * 客户联系单pager,顶部使用tab切换
 */
public class CustomerContactPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne()
    {
        return CustomerContactSummaryListFragment.newInstance(mBaseParams, new CustomerContactSummaryListFragment());
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        return CustomerContactMoneyListFragment.newInstance(mBaseParams, new
                CustomerContactMoneyListFragment());
    }

    @Override
    protected int[] createTitle()
    {
        return new int[]{R.string.abstractInfo, R.string.content};
    }
}

/*
 * Supplies the base pager activity with two pages and their titles. Page one is
 * SingleBillListFragment and page two is SingleContractListFragment, and titleResIds holds their
 * title resources in the same order.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

/**
 * 合同参考
 */
public class ContractChoosePagerActivity extends BasePagerActivity {
    /**
     * The title order must match the page order of createFragmentOne and createFragmentTwo.
     */
    private int[] titleResIds = {R.string.title_bill_list, R.string.title_single_contract_list};

    @Override
    protected Fragment createFragmentOne() {
        return new SingleBillListFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        return new SingleContractListFragment();
    }

    @Override
    protected int[] createTitle() {
        return titleResIds;
    }
}

/*
 * Builds a two-page pager screen through BasePagerActivity, with one list fragment for
 * should-gather and one for should-pay. titleIds lists the gather title first and the pay title
 * second, in the same order as createFragmentOne and createFragmentTwo.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ShouldGatherPayListActivity extends BasePagerActivity {
    private int[] titleIds = {R.string.shouldGather, R.string.shouldPay};


    @Override
    protected int[] createTitle() {
        return titleIds;
    }

    @Override
    protected Fragment createFragmentOne() {
        return new ShouldGatheringListFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        return new ShouldPayListFragment();
    }
}

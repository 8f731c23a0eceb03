/*
 * Shows a two-page pager with BuyApplyFragment on the first page and BuyDetailListFragment on the
 * second, both created from mBaseParams. When the first page reports a saved record through its
 * CallBack, the activity switches to the second page and passes the record and position to the
 * detail list.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.rBuyappMain;

public class BuyApplyPagerActivity extends BasePagerActivity implements BuyApplyFragment.CallBack {
    @Override
    protected int[] createTitle() {
        return new int[]{R.string.subTitle_buyApplySlave, R.string.subTitle_buyApplySlave_detail};
    }

    @Override
    public void onBuyappSaved(rBuyappMain rBuyappMain, int position) {//同级别的fragment怎么通知刷新
        setNavigateTo(1);
        // The record reaches the detail page through a static call on the BuyDetailListFragment
        // class, not through the fragment instance created in createFragmentTwo.
        BuyDetailListFragment.setParams(rBuyappMain, position);
    }

    @Override
    protected Fragment createFragmentOne() {
        return BuyApplyFragment.newInstance(mBaseParams, new BuyApplyFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return BuyDetailListFragment.newInstance(mBaseParams, new BuyDetailListFragment());
    }
}

/*
 * Supplies three settlement pages to BasePagerActivity. Each page is built by passing this
 * activity's mBaseParams, together with a new fragment instance, to that fragment's newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class MySettlementActivity extends BasePagerActivity
{
    @Override
    protected Fragment createFragmentOne()
    {
        return SettlewillFragment.newInstance(mBaseParams, new SettlewillFragment());
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        return SettleingFragment.newInstance(mBaseParams, new SettleingFragment());
    }

    @Override
    public Fragment createFragmentThree()
    {
        return SettledFragment.newInstance(mBaseParams, new SettledFragment());
    }

    @Override
    protected int[] createTitle()
    {
        // Three title resources, one for each create method, listed in the same order as those
        // methods.
        return new int[]{R.string.settle_will, R.string.settle_ing, R.string.settle_ed};
    }

}

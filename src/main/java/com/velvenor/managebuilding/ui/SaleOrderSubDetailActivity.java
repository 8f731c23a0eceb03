/*
 * Hosts a single SaleOrderSubDetailFragment and forwards this activity's mBaseParams to it through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SaleOrderSubDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return SaleOrderSubDetailFragment.newInstance(mBaseParams, new SaleOrderSubDetailFragment());
    }
}

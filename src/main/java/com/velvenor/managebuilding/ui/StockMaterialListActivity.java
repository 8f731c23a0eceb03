/*
 * Hosts a single StockMaterialListFragment, built through BaseListFragment.newInstance with this
 * activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class StockMaterialListActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return BaseListFragment.newInstance(mBaseParams, new StockMaterialListFragment());
    }

}

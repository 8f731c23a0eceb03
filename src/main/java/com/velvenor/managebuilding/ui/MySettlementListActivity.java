/*
 * Hosts a single MySettlementListFragment and hands it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MySettlementListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return MySettlementListFragment.newInstance(mBaseParams, new MySettlementListFragment());
    }

}

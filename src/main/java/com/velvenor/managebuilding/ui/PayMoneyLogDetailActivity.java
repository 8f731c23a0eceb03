/*
 * Hosts a single PayMoneyLogDetailFragment and passes the activity's mBaseParams on to it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PayMoneyLogDetailActivity extends SingleFragmentActivity
{
    /**
     * @return fragment
     */
    @Override
    protected Fragment createFragment()
    {
        return PayMoneyLogDetailFragment.newInstance(mBaseParams, new PayMoneyLogDetailFragment());
    }
}

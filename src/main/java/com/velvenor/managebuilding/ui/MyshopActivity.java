/*
 * Hosts a single MyshopFragment and passes it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyshopActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return MyshopFragment.newInstance(mBaseParams, new MyshopFragment());
    }
}

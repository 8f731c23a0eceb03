/*
 * Hosts a RetailInQueryFragment in a single-fragment activity, handing it this activity's
 * BaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class RetailInQueryActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return BaseFragment.newInstance(this.mBaseParams, new RetailInQueryFragment());
    }
}

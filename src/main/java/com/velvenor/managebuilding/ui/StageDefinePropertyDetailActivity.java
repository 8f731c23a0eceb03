/*
 * Single-fragment screen that hosts StageDefinePropertyDetailFragment, handing it this activity's
 * base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class StageDefinePropertyDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return StageDefinePropertyDetailFragment.newInstance(mBaseParams, new StageDefinePropertyDetailFragment());
    }
}

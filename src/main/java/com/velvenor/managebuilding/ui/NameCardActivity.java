/*
 * Hosts a NameCardFragment, built through BaseFragment.newInstance with this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class NameCardActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return BaseFragment.newInstance(mBaseParams, new NameCardFragment());
    }

}

/*
 * Hosts the invite-code detail screen, creating its fragment through
 * MyShopInfoFragment.newInstance with this activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyInviteCodeDetailActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return MyShopInfoFragment.newInstance(mBaseParams, new MyInviteCodeDetailFragment());
    }


}

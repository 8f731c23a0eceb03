/*
 * Hosts a PayCenterFragment as its single page, passing along the params this activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * PayCenterActivity paycenter  缴费中心
 */
public class PayCenterActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new PayCenterFragment());
    }
}

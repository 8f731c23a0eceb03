/*
 * Hosts a single MySettleFragment created with this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LookSettleActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return MySettleFragment.newInstance(mBaseParams, new MySettleFragment());
    }
}

/*
 * Hosts a single LookTakeFragment, passing it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LookTakeActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return LookTakeFragment.newInstance(mBaseParams,new LookTakeFragment());
    }
}

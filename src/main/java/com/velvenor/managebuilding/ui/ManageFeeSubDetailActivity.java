/*
 * Hosts a ManageFeeSubDetailFragment and passes it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ManageFeeSubDetailActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return ManageFeeSubDetailFragment.newInstance(mBaseParams, new ManageFeeSubDetailFragment());
    }
}

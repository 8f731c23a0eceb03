/*
 * Hosts one SealContractDetaillFragment, built by newInstance from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SealContractDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return SealContractDetaillFragment.newInstance(mBaseParams,
                new SealContractDetaillFragment());
    }
}

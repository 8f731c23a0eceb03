/*
 * Hosts a SealUseDetailFragment created with this activity's base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SealUseDetailActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return SealUseDetailFragment.newInstance(mBaseParams, new SealUseDetailFragment());
    }
}

/*
 * Hosts the seal use filter screen, handing the activity's mBaseParams to a new
 * SealUseQueryFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class SealUseQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new SealUseQueryFragment());
    }
}

/*
 * Hosts a WorkTypeQueryFragment and hands it this activity's mBaseParams as its query conditions.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class WorkTypeQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new WorkTypeQueryFragment());
    }
}

/*
 * Hosts a single work-process editing fragment, handing it this activity's base params through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class WorkProcessEditActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(this.mBaseParams, new WorkProcessEditFragment());
    }
}

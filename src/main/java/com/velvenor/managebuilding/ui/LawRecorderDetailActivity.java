/*
 * Hosts a single LawRecorderDetailFragment and passes it this activity's base params, which carry
 * the selected device.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class LawRecorderDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new LawRecorderDetailFragment());
    }
}

/*
 * Single-fragment screen showing a TestFragment made by BaseFragment.newInstance with this
 * activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class TestActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new TestFragment());
    }
}

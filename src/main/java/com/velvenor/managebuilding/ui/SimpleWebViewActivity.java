/*
 * Hosts a SimpleWebViewFragment in the single-fragment container, handing it the activity's base
 * params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class SimpleWebViewActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new SimpleWebViewFragment());
    }
}

/*
 * Hosts LocalePathMultiFragment, which is created through BaseFragment.newInstance with this
 * activity's params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class LocalePathMultiActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new LocalePathMultiFragment());
    }
}

/*
 * Hosts AllMenuFragment, wrapped by BaseFragment.newInstance together with this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class AllMenuActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new AllMenuFragment());
    }
}

/*
 * Hosts a PersonMenuFragment, passing it the params this activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class PersonMenuActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new PersonMenuFragment());
    }
}

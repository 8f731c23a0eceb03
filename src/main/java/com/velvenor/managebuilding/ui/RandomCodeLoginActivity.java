/*
 * Hosts a RandomCodeLoginFragment created through BaseFragment.newInstance with this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class RandomCodeLoginActivity extends BaseNoActionBarActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new RandomCodeLoginFragment());
    }
}

/*
 * Hosts a RegisterFragment, built by RegisterFragment.newInstance from the inherited mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class RegisterDetailActivity extends BaseNoActionBarActivity {
    @Override
    protected Fragment createFragment() {
        return RegisterFragment.newInstance(mBaseParams, new RegisterFragment());
    }
}

/*
 * Hosts a single CheckOverNewFragment built from the base activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CheckOverActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CheckOverNewFragment.newInstance(mBaseParams, new CheckOverNewFragment());
    }
}

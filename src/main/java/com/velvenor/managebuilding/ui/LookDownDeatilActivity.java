/*
 * Hosts a single LookDownDeatilFragment, handing it this activity's mBaseParams through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LookDownDeatilActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return LookDownDeatilFragment.newInstance(mBaseParams, new LookDownDeatilFragment());
    }
}

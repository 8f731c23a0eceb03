/*
 * Hosts a single HelpDetailFragment and passes the activity's mBaseParams through newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class HelpDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return HelpDetailFragment.newInstance(mBaseParams, new HelpDetailFragment());
    }
}

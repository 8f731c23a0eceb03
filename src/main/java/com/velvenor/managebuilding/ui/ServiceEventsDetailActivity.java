/*
 * Hosts a ServiceEventsDetailFragment and hands it this activity's mBaseParams, which name the
 * record to show.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ServiceEventsDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ServiceEventsDetailFragment.newInstance(mBaseParams,
                new ServiceEventsDetailFragment());
    }
}

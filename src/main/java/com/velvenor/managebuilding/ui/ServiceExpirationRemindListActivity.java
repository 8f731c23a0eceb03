/*
 * Hosts a single screen, the expiration reminder list fragment, built through newInstance with the
 * activity's mBaseParams passed along.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ServiceExpirationRemindListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ServiceExpirationRemindListFragment.newInstance(mBaseParams, new ServiceExpirationRemindListFragment());
    }
}

/*
 * Hosts one FollowUpListFragment, passing it the activity's mBaseParams through
 * FollowUpListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class FollowUpListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return FollowUpListFragment.newInstance(mBaseParams, new FollowUpListFragment());
    }

}

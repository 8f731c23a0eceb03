/*
 * Hosts one FollowUpDetailFragment, handing it the activity's mBaseParams through
 * FollowUpDetailFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class FollowUpDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return FollowUpDetailFragment.newInstance(mBaseParams, new FollowUpDetailFragment());
    }

}

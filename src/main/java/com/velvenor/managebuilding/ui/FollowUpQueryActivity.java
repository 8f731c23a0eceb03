/*
 * Hosts FollowUpQueryFragment and hands it this activity's mBaseParams, so the fragment edits the
 * caller's query.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class FollowUpQueryActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return FollowUpQueryFragment.newInstance(this.mBaseParams, new FollowUpQueryFragment());
    }
}

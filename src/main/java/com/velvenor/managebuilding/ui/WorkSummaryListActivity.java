/*
 * Hosts one WorkSummaryListFragment built from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkSummaryListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return WorkSummaryListFragment.newInstance(mBaseParams, new WorkSummaryListFragment());
    }
}

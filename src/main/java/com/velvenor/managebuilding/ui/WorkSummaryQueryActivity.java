/*
 * Hosts one WorkSummaryQueryFragment built from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkSummaryQueryActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return WorkSummaryQueryFragment.newInstance(mBaseParams, new WorkSummaryQueryFragment());
    }
}

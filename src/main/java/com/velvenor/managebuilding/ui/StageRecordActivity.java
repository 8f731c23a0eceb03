/*
 * Hosts a single StageRecorListFragment, handing it this activity's base params through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class StageRecordActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return StageRecorListFragment.newInstance(mBaseParams, new StageRecorListFragment());
    }

}

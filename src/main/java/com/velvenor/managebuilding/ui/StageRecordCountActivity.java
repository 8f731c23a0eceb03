/*
 * Hosts a single StageRecorCountListFragment, created through newInstance with this activity's
 * base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class StageRecordCountActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return StageRecorCountListFragment.newInstance(mBaseParams, new StageRecorCountListFragment());
    }

}

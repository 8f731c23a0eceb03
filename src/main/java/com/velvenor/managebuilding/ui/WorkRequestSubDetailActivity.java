/*
 * Hosts a single WorkRequestSubDetailFragment, passing it mBaseParams from the base activity along
 * with a new fragment instance to fill.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkRequestSubDetailActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return WorkRequestSubDetailFragment.newInstance(mBaseParams,new WorkRequestSubDetailFragment());
    }
}

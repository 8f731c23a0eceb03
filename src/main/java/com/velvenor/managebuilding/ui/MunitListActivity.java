/*
 * Hosts MunitListFragment and passes it this activity's mBaseParams through the inherited
 * newInstance helper.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MunitListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return MunitListFragment.newInstance(mBaseParams, new MunitListFragment());
    }
}

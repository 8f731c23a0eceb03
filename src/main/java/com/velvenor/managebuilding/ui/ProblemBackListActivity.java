/*
 * Hosts ProblemBackListFragment as this activity's single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProblemBackListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ProblemBackListFragment();
    }

}

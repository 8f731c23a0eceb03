/*
 * Shows StaffScoreFillListFragment as this activity's single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class StaffScoreFillListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new StaffScoreFillListFragment();
    }
}

/*
 * Shows the department picker by passing mBaseParams and a new DepartmentSearchListFragment to
 * newInstance and hosting the result.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class DepartmentSearchListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return DepartmentSearchListFragment.newInstance(mBaseParams,
                new DepartmentSearchListFragment());
    }
}

/*
 * Single-fragment screen whose content is a new DepartmentCollectListFragment, created without any
 * arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class DepartmentCollectActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new DepartmentCollectListFragment();
    }

}

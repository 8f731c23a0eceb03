/*
 * Hosts a new DeptmentListFragment as the single fragment of this activity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SearchDepetActivity extends SingleFragmentActivity{
    
    @Override
    protected Fragment createFragment() {
        return new DeptmentListFragment();
    }

}

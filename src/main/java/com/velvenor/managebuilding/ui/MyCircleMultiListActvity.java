/*
 * Activity that hosts one MyCircleMultiListFragment, created new by createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyCircleMultiListActvity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MyCircleMultiListFragment();
    }

}

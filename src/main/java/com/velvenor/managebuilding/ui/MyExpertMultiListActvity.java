/*
 * Activity that hosts one MyExpertMultiListFragment, created new by createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyExpertMultiListActvity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MyExpertMultiListFragment();
    }

}

/*
 * Activity that hosts one MyFriendMultiListFragment, created new by createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MyFriendMultiListActvity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new MyFriendMultiListFragment();
    }

}

/*
 * Hosts a GroupUsersFragment, created by GroupUsersFragment.newInstance from this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class GroupUsersActivity extends SingleFragmentActivity {
    /**
     * @return 页面
     */
    @Override
    protected Fragment createFragment() {
        return GroupUsersFragment.newInstance(mBaseParams, new GroupUsersFragment());
    }
}

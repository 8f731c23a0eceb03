/*
 * Hosts a new CommonMessageListFragment as its only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CommonMessageListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CommonMessageListFragment();
    }

}

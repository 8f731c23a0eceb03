/*
 * Hosts a single ChatFileListFragment and passes it the activity's base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ChatFileListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ChatFileListFragment.newInstance(mBaseParams, new ChatFileListFragment());
    }
}

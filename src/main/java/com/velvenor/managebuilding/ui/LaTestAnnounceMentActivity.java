/*
 * Hosts a new LatestAnnounceMentListFragment as the screen's only fragment, with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LaTestAnnounceMentActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new LatestAnnounceMentListFragment();
    }
}

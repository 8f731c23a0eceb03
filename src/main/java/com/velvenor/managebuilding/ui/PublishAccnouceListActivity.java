/*
 * Supplies a new PublishAnnounceListFragment as the only fragment of this single-fragment screen,
 * which shows the list of announcements.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PublishAccnouceListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new PublishAnnounceListFragment();
    }
}

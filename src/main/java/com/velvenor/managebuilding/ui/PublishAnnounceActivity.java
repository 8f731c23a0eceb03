/*
 * Supplies a new PublishAnnounceMentFragment as the only fragment of this single-fragment screen.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 企业公示
 */

public class PublishAnnounceActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new PublishAnnounceMentFragment();
    }
}

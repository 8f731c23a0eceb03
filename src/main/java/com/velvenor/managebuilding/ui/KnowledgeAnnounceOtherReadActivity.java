/*
 * Hosts the fragment that lists documents with their read counts, passing it mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowledgeAnnounceOtherReadActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return KnowledgeAnnounceOtherReadListFragment.newInstance(mBaseParams, new KnowledgeAnnounceOtherReadListFragment());
    }
}

/*
 * Hosts the knowledge announcement list, passing the activity's mBaseParams to a new
 * KnowledgeAnnounceCenterListFragment through the static newInstance helper.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowledgeAnnounceCenterListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return KnowledgeAnnounceCenterListFragment.newInstance(mBaseParams, new KnowledgeAnnounceCenterListFragment());
    }
}

/*
 * Hosts the filtered knowledge-document list fragment and passes it mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowledgeAnnounceListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return KnowledgeAnnounceListFragment.newInstance(mBaseParams, new KnowledgeAnnounceListFragment());
    }
}

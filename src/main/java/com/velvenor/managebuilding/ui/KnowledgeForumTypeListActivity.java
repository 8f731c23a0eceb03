/*
 * Hosts the forum type list fragment, forwarding the type and title extras of its launch intent as
 * the fragment's arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowledgeForumTypeListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return KnowledgeForumTypeListFragment.newInstance(getIntent().getStringExtra(KnowledgeForumTypeListFragment.EXTRA_TYPE),
                getIntent().getStringExtra(KnowledgeForumTypeListFragment.EXTRA_TITLE));
    }
}

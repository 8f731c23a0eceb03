/*
 * Hosts a new KnowledgeForumMyReplyListFragment, which lists the forum replies written by the
 * current user.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowledgeForumMyReplyListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new KnowledgeForumMyReplyListFragment();
    }
}

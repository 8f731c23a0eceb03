/*
 * Takes the forum topic passed in the intent under the EXTRA_VALUE key, as
 * KnowledgeForumMyReplyListFragment sends it, and shows it in a KnowledgeForumPostDetailFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumTopic;

public class KnowledgeForumPostDetailAcrivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CompanyForumTopic.actualObject post = (CompanyForumTopic.actualObject) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return KnowledgeForumPostDetailFragment.newInstance(post);
    }

}

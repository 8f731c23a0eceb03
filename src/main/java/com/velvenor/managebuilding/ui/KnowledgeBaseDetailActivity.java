/*
 * Hosts the knowledge-base detail screen: createFragment reads the serialized entry and the video
 * flag from the launching intent under the fragment's keys and hands both to
 * KnowledgeBaseDetailFragment.createInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.Knowledgebasemanagement;

public class KnowledgeBaseDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Knowledgebasemanagement knowledgeBaseManagement = (Knowledgebasemanagement) getIntent().getSerializableExtra(KnowledgeBaseDetailFragment.EXTRA_CONTENT);
        String videoFlag = getIntent().getStringExtra(KnowledgeBaseDetailFragment.EXTRA_VIDEO);
        return KnowledgeBaseDetailFragment.createInstance(knowledgeBaseManagement, videoFlag);
    }
}

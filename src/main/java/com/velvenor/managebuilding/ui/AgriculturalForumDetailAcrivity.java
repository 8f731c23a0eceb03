package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumTopic;

/**
 * A topic of the agricultural forum with its replies; the list screens send the topic as
 * AgriculturalForumDetailFragment.EXTRA_VALUE.
 */
public class AgriculturalForumDetailAcrivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CompanyForumTopic.actualObject topic = (CompanyForumTopic.actualObject) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE");
        return KnowledgeForumPostDetailFragment.newInstance(topic);
    }
}

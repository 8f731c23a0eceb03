/*
 * Builds the publish fragment from three intent extras: forum type, an existing topic and an edit
 * value. The list fragment's new-discussion action supplies only the forum type, so the other two
 * are null on that path.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;

public class KnowledgeForumTopicPublishActicity extends SingleFragmentActivity{
	/**
	 * KnowledgeForumTopicPublishFragment
	 */
	@Override
	protected Fragment createFragment()
	{
		return KnowledgeForumTopicPublishFragment.newInstance((CompanyForumType) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE"),
				(CompanyForumTopic.actualObject)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"),
				getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_EDIT"));
	}

}

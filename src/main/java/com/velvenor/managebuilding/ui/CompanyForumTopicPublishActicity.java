/*
 * Builds the topic-publish fragment from the forum type, an optional topic and the REQUEST_EDIT
 * string in the intent. Absent extras arrive as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;

/**新的主题
 * 
 *
 */
public class CompanyForumTopicPublishActicity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		
		return CompanyForumTopicPublishFragment.newInstance(
				(CompanyForumType) this.getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE"),
				(CompanyForumTopic.actualObject) this.getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"),
				this.getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_EDIT"));
	}
}

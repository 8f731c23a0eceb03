/*
 * Hosts the answer list for one topic, taken from the Serializable extra under EXTRA_VALUE. A
 * missing extra passes null to the fragment's newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumTopic;

//所评论内容的评论列表Activity
public class CompanyForumTopicAnswerListAcrivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return CompanyForumTopicAnswerListFragment.newInstance(
				(CompanyForumTopic.actualObject) this.getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"));
	}
}

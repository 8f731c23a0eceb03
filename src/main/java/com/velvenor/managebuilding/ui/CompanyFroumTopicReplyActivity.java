/*
 * Hosts the topic reply screen as its single fragment. It passes the intent's item string, the
 * answer object and the request type unchanged to CompanyFroumTopicReplyFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumAnswer;

public class CompanyFroumTopicReplyActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		
		return CompanyFroumTopicReplyFragment.newInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM"),
				(CompanyForumAnswer.actualObject) getIntent()
				.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"),
				getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_TYPE"));
	}

}

/*
 * Hosts the forum topic list in a single-fragment activity, passing the forum type from the
 * launching intent's EXTRA_VALUE extra on to the list fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumType;

public class KnowledgeForumPostListActivity extends SingleFragmentActivity{
	/**
	 * KnowledgeForumPostListFragment
	 */
	@Override
	protected Fragment createFragment()
	{
		return KnowledgeForumPostListFragment.newInstance((CompanyForumType) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"));
	}
}

/*
 * Hosts the forum list fragment, passing the intent's from and job-number extras straight to
 * newInstance26, which chooses the list source from them.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyWeiboForumListActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return CompanyWeiboForumListFrament.newInstance26(getIntent()
				.getStringExtra(
						"com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM"),
				getIntent().getStringExtra(
						"com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO"));
	}
}

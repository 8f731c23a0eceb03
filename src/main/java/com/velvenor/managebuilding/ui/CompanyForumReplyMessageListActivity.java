/*
 * Hosts a CompanyForumReplyMessageListFragment, created without arguments, as its only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyForumReplyMessageListActivity extends SingleFragmentActivity{

	@Override
	protected Fragment createFragment() {
		return new CompanyForumReplyMessageListFragment();
	}

}

/*
 * Hosts the forum section list, creating a new CompanyForumTypeListFragment as its single
 * fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 企业论坛板块
 */
public class CompanyForumTypeActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new CompanyForumTypeListFragment();
	}
}

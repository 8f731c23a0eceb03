/*
 * Builds the topic list screen for the forum type passed in the launching intent under
 * EXTRA_VALUE.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumType;

public class CompanyForumListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CompanyForumType forumType = (CompanyForumType) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return CompanyForumListFragment.newInstance(forumType);
    }


}

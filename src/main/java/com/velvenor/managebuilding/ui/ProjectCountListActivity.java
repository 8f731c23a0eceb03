/*
 * Hosts a ProjectCountListFragment and hands it the ProjectSearchContent that the starting intent
 * carried.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProjectSearchContent;

public class ProjectCountListActivity extends SingleFragmentActivity {
    private ProjectSearchContent content;

    @Override
    protected Fragment createFragment() {
        // The key must match the one the sender used, because a missing extra gives the fragment
        // null.
        content = (ProjectSearchContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.entity.ProjectCountListFragment.EXTRA_CONTENT");
        return ProjectCountListFragment.newInstance(content);
    }
}

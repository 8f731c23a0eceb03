/*
 * Hosts a single ProjectProgressListFragment and passes it the project read from the launching
 * intent's extra, under the same key the fragment reads from its arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProjectCollectOriginal;

public class ProjectProgressListActivity extends SingleFragmentActivity {
	private ProjectCollectOriginal.ProjectCollectContent content;

	@Override
	protected Fragment createFragment() {
		content = (ProjectCollectOriginal.ProjectCollectContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProjectProgressListFragment.EXTRA_CONTENT");
		return ProjectProgressListFragment.newInstance64(content);
	}
}

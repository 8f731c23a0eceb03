/*
 * Hosts a DetailProjectCollectFragment for the project record passed in the intent under the
 * fragment's EXTRA_CONTENT key; the field only holds that record between reading it and handing it
 * on.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;

public class DetailProjectCollectActivity extends SingleFragmentActivity {
	private ProjectCollectContent projectContent;

	@Override
	protected Fragment createFragment() {
		projectContent = (ProjectCollectContent) getIntent().getSerializableExtra(DetailProjectCollectFragment.
				EXTRA_CONTENT);
		return DetailProjectCollectFragment.newInstance(projectContent);
	}
}

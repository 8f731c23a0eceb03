/*
 * Hosts a DetailProjectCountFragment and passes it the project record and the count query that the
 * intent carries under the fragment's EXTRA_CONTENT and EXTRA_QUERY keys. The fields only hold
 * them between reading and handing on.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;

public class DetailProjectCountActivity extends SingleFragmentActivity {
	private ProjectCollectContent projectContent;
	private ProjectCountContent countQuery;

	@Override
	protected Fragment createFragment() {
		projectContent = (ProjectCollectContent) getIntent().getSerializableExtra(DetailProjectCountFragment.
				EXTRA_CONTENT);
		countQuery = (ProjectCountContent) getIntent().getSerializableExtra(DetailProjectCountFragment
				.EXTRA_QUERY);
		return DetailProjectCountFragment.newInstance(projectContent, countQuery);
	}
}

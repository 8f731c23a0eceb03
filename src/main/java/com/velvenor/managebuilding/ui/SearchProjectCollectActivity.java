/*
 * Reads the ProjectSearchContent from the launching intent under the fragment's EXTRA_CONTENT key
 * and hosts a SearchProjectCollectFragment built from it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProjectSearchContent;

public class SearchProjectCollectActivity extends SingleFragmentActivity {
    private ProjectSearchContent content;

    @Override
    protected Fragment createFragment() {
        content = (ProjectSearchContent) getIntent()
                .getSerializableExtra(SearchProjectCollectFragment.EXTRA_CONTENT);
        return SearchProjectCollectFragment.newInstance(content);
    }
}

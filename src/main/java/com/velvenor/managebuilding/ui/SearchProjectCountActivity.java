/*
 * Reads the ProjectCountContent from the launching intent under the fragment's EXTRA_CONTENT key
 * and hosts a SearchProjectCountFragment built from it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class SearchProjectCountActivity extends SingleFragmentActivity {
    private ProjectCountContent content;

    @Override
    protected Fragment createFragment() {
        content = (ProjectCountContent) getIntent().getSerializableExtra(
                SearchProjectCountFragment.EXTRA_CONTENT);
        return SearchProjectCountFragment.newInstance(content);
    }
}

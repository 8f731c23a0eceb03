/*
 * Reads the search criteria CustomerDialog from the launching intent's EXTRA_CONTENT extra and
 * passes it to ProjectSearchFragment.newInstance, which stores it under the same key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerDialog;

public class ProjectSearchActivity extends SingleFragmentActivity {
    private CustomerDialog content;
    @Override
    protected Fragment createFragment() {
        this.content = (CustomerDialog) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProjectInfoListFragment.EXTRA_CONTENT");
        return ProjectSearchFragment.newInstance(this.content);
    }
}

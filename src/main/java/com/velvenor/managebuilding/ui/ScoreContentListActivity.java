/*
 * Hosts the score content list fragment, built from the department code in the starting Intent.
 * That code is null when the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ScoreContentListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String deptCode = getIntent().getStringExtra("com.velvenor.managebuilding.ui.ScoreContentListFragment.EXTRA_DEPTCODE");
        return ScoreContentListFragment.create(deptCode);
    }
}

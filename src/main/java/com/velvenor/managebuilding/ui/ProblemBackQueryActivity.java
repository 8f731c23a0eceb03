/*
 * Reads the filter object from the launching Intent and passes it to
 * ProblemBackQueryFragment.newInstance, so the fragment finds it in its arguments under the same
 * key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProblemBackQueryContent;

public class ProblemBackQueryActivity extends SingleFragmentActivity {
    private ProblemBackQueryContent queryContent;

    @Override
    protected Fragment createFragment() {
        queryContent = (ProblemBackQueryContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProblemBackQueryFragment.extra_value");
        return ProblemBackQueryFragment.newInstance(queryContent);
    }
}

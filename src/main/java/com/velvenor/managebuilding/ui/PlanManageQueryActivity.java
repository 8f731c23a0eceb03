/*
 * Hosts the search-condition fragment in a single-fragment activity. It hands the fragment the
 * serializable condition content it was started with, read under the fragment's extra key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class PlanManageQueryActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        ExtraValueContent content = (ExtraValueContent) getIntent().getSerializableExtra(PlanManageQueryFragment.extraContent);
        return PlanManageQueryFragment.newInstance(content);
    }
}

/*
 * Hosts the approval query fragment and hands it the ExtraValueContent this activity was started
 * with, so the form opens with the caller's current filters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class ScoreApprovalQueryActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        ExtraValueContent content = (ExtraValueContent) getIntent().getSerializableExtra(ScoreApprovalQueryFragment.EXTRA_CONTENT);
        return ScoreApprovalQueryFragment.newInstance(content);
    }
}

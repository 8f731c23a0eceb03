/*
 * Hosts ProjectLedgerQueryFragment and hands it the ExtraValueContent that the launching intent
 * carried under the fragment's key, so earlier criteria reappear.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class ProjectLedgerQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectLedgerQueryFragment.newInstance((ExtraValueContent) getIntent().getSerializableExtra(ProjectLedgerQueryFragment.extraValueKey));
    }
}

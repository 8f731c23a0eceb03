/*
 * Hosts the second-level forum type list, reading the parent CompanyForumType and the source
 * string from the launching intent under the fragment's own extra keys and passing both to
 * AgricultureServiceSecondFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumType;

public class AgricultureServiceSecondActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CompanyForumType type = (CompanyForumType) getIntent().getSerializableExtra(AgricultureServiceSecondFragment.extraValue);
        String extraFrom = getIntent().getStringExtra(AgricultureServiceSecondFragment.extraFrom);
        return AgricultureServiceSecondFragment.newInstance11(type, extraFrom);
    }
}

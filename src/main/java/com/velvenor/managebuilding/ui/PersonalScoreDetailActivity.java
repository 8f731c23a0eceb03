/*
 * Hosts a single personal score detail fragment: createFragment reads the score record, a type and
 * a caller mode from the launching intent and passes them to
 * PersonalScoreDetailFragment.newInstance, which stores them in the fragment's arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.PersonalScoreList;

public class PersonalScoreDetailActivity extends SingleFragmentActivity {

    private String type;
    private PersonalScoreList.PersonalScoreContent content;

    @Override
    protected Fragment createFragment() {
        // These extra keys must match the ones the fragment uses for its arguments; a missing
        // extra yields null here and is passed on unchanged.
        content = (PersonalScoreList.PersonalScoreContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE");
        type = getIntent().getStringExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE");
        String from = getIntent().getStringExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_FROM");
        return PersonalScoreDetailFragment.newInstance(content, type, from);
    }
}

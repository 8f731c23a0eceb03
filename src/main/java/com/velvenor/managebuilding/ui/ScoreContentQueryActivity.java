/*
 * Hosts a ScoreContentQueryFragment built from the ExtraValueContent that the launching intent
 * carries under EXTRA_CONTENT.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class ScoreContentQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ScoreContentQueryFragment.create((ExtraValueContent) getIntent().getSerializableExtra(ScoreContentQueryFragment.EXTRA_CONTENT));
    }

}

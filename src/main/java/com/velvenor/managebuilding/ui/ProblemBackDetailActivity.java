/*
 * Two-page detail screen for one ProblemBackContent. Each page factory reads the same serialized
 * content from the intent and passes it to its fragment: the detail page and the reply list.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.ProblemBackOriginal;

public class ProblemBackDetailActivity extends BasePagerActivity {
    private ProblemBackOriginal.ProblemBackContent content;
    /**
     * Title resources for the two pages, returned as this same array by createTitle.
     */
    private int[] titles = new int[]{2131296544, 2131298202};

    @Override
    protected Fragment createFragmentOne() {
        // Both factories read the content again under the same extra key, so either page works
        // whichever factory runs first.
        this.content = (ProblemBackOriginal.ProblemBackContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE");
        return ProblemBackDetailFragment.create(this.content);
    }

    @Override
    protected Fragment createFragmentTwo() {
        this.content = (ProblemBackOriginal.ProblemBackContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE");
        return ProblemReplyListFragment.create(this.content);
    }

    @Override
    protected int[] createTitle() {
        return this.titles;
    }
}

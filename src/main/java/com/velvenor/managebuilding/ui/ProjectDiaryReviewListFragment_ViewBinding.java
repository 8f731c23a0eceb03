/*
 * Fills the review list fragment's nine header view fields by resource id from the source view and
 * clears them on unbind. The fragment passes its inflated header as the source, so every id must
 * exist in that header layout, not in the fragment's main layout.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectDiaryReviewListFragment_ViewBinding<T extends ProjectDiaryReviewListFragment> implements Unbinder {
    protected T target;

    public ProjectDiaryReviewListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has a different view type, so one
        // absent header view stops the whole binding.
        target.mRbEvaluate = finder.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'mRbEvaluate'", RadioButton.class);
        target.mRbTime = finder.findRequiredViewAsType(source, R.id.rb_time, "field 'mRbTime'", RadioButton.class);
        target.mRbProject = finder.findRequiredViewAsType(source, R.id.rb_project, "field 'mRbProject'", RadioButton.class);
        target.mRgProject = finder.findRequiredViewAsType(source, R.id.rg_project, "field 'mRgProject'", RadioGroup.class);
        target.mTvSearchProject = finder.findRequiredViewAsType(source, R.id.tv_search_project, "field 'mTvSearchProject'", TextView.class);
        target.mTvStartDate = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
        target.mLlDate = finder.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        target.mLlProject = finder.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the fragment's references to the header views, so none can be
        // used after unbind.
        target.mRbEvaluate = null;
        target.mRbTime = null;
        target.mRbProject = null;
        target.mRgProject = null;
        target.mTvSearchProject = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mLlDate = null;
        target.mLlProject = null;

        this.target = null;
    }
}

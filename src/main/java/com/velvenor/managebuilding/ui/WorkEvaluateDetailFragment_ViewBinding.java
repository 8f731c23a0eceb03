/*
 * Binds the work evaluation screen's eleven views onto the target fragment's fields and clears
 * them again on unbind: a rating bar, five rating-level labels, a rating name label, two
 * containers, the submit button and a multi-line content view. The constructor does every lookup
 * in one pass, and each binding can be unbound only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;

/**
 * Fills the fragment's view fields from views looked up by id in source; unbind() sets every one back
 * to null.
 */
public class WorkEvaluateDetailFragment_ViewBinding<T extends WorkEvaluateDetailFragment> implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; setting it to null marks the binding as spent.
     */
    protected T target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the given class,
     * with the quoted field name in the message, so a layout change fails here rather than as a
     * later null.
     */
    public WorkEvaluateDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mRbWorkEvaluate = finder.findRequiredViewAsType(source, R.id.rbWorkEvaluate, "field 'mRbWorkEvaluate'", RatingBar.class);
        target.mTvWorkEvaluateWorst = finder.findRequiredViewAsType(source, R.id.tvWorkEvaluateWorst, "field 'mTvWorkEvaluateWorst'", TextView.class);
        target.mTvWorkEvaluateBad = finder.findRequiredViewAsType(source, R.id.tvWorkEvaluateBad, "field 'mTvWorkEvaluateBad'", TextView.class);
        target.mTvWorkEvaluateNormal = finder.findRequiredViewAsType(source, R.id.tvWorkEvaluateNormal, "field 'mTvWorkEvaluateNormal'", TextView.class);
        target.mTvWorkEvaluateGood = finder.findRequiredViewAsType(source, R.id.tvWorkEvaluateGood, "field 'mTvWorkEvaluateGood'", TextView.class);
        target.mTvWorkEvaluateBest = finder.findRequiredViewAsType(source, R.id.tvWorkEvaluateBest, "field 'mTvWorkEvaluateBest'", TextView.class);
        target.mTvRatingName = finder.findRequiredViewAsType(source, R.id.tvRatingName, "field 'mTvRatingName'", TextView.class);
        target.mLlWorkEvaluate = finder.findRequiredViewAsType(source, R.id.llWorkEvaluate, "field 'mLlWorkEvaluate'", LinearLayout.class);
        target.mRlEvaluate = finder.findRequiredViewAsType(source, R.id.rlEvaluate, "field 'mRlEvaluate'", RelativeLayout.class);
        // The submit button field is looked up by the id btnSubmit, not by an id matching its
        // field name.
        target.mBtnSubmitEvaluate = finder.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mBtnSubmitEvaluate'", Button.class);
        target.mSlvEvaluateContent = finder.findRequiredViewAsType(source, R.id.slvEvaluateContent, "field 'mSlvEvaluateContent'", MultiLinesViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRbWorkEvaluate = null;
        target.mTvWorkEvaluateWorst = null;
        target.mTvWorkEvaluateBad = null;
        target.mTvWorkEvaluateNormal = null;
        target.mTvWorkEvaluateGood = null;
        target.mTvWorkEvaluateBest = null;
        target.mTvRatingName = null;
        target.mLlWorkEvaluate = null;
        target.mRlEvaluate = null;
        target.mBtnSubmitEvaluate = null;
        target.mSlvEvaluateContent = null;
        this.target = null;
    }
}

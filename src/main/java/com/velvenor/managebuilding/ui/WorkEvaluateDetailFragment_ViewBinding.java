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
 * Fills the fragment's view fields from views looked up by id in obj; unbind() sets every one back
 * to null.
 */
public class WorkEvaluateDetailFragment_ViewBinding<T extends WorkEvaluateDetailFragment> implements Unbinder {
    protected T target;

    public WorkEvaluateDetailFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mRbWorkEvaluate = finder.findRequiredViewAsType(obj, R.id.rbWorkEvaluate, "field 'mRbWorkEvaluate'", RatingBar.class);
        t.mTvWorkEvaluateWorst = finder.findRequiredViewAsType(obj, R.id.tvWorkEvaluateWorst, "field 'mTvWorkEvaluateWorst'", TextView.class);
        t.mTvWorkEvaluateBad = finder.findRequiredViewAsType(obj, R.id.tvWorkEvaluateBad, "field 'mTvWorkEvaluateBad'", TextView.class);
        t.mTvWorkEvaluateNormal = finder.findRequiredViewAsType(obj, R.id.tvWorkEvaluateNormal, "field 'mTvWorkEvaluateNormal'", TextView.class);
        t.mTvWorkEvaluateGood = finder.findRequiredViewAsType(obj, R.id.tvWorkEvaluateGood, "field 'mTvWorkEvaluateGood'", TextView.class);
        t.mTvWorkEvaluateBest = finder.findRequiredViewAsType(obj, R.id.tvWorkEvaluateBest, "field 'mTvWorkEvaluateBest'", TextView.class);
        t.mTvRatingName = finder.findRequiredViewAsType(obj, R.id.tvRatingName, "field 'mTvRatingName'", TextView.class);
        t.mLlWorkEvaluate = finder.findRequiredViewAsType(obj, R.id.llWorkEvaluate, "field 'mLlWorkEvaluate'", LinearLayout.class);
        t.mRlEvaluate = finder.findRequiredViewAsType(obj, R.id.rlEvaluate, "field 'mRlEvaluate'", RelativeLayout.class);
        // This field takes the view with id btnSubmit, whose name does not follow the field's name
        // as the other ids do.
        t.mBtnSubmitEvaluate = finder.findRequiredViewAsType(obj, R.id.btnSubmit, "field 'mBtnSubmitEvaluate'", Button.class);
        t.mSlvEvaluateContent = finder.findRequiredViewAsType(obj, R.id.slvEvaluateContent, "field 'mSlvEvaluateContent'", MultiLinesViewNew.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind() call lands here, because target is set to null at the end of the
        // first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRbWorkEvaluate = null;
        t.mTvWorkEvaluateWorst = null;
        t.mTvWorkEvaluateBad = null;
        t.mTvWorkEvaluateNormal = null;
        t.mTvWorkEvaluateGood = null;
        t.mTvWorkEvaluateBest = null;
        t.mTvRatingName = null;
        t.mLlWorkEvaluate = null;
        t.mRlEvaluate = null;
        t.mBtnSubmitEvaluate = null;
        t.mSlvEvaluateContent = null;
        this.target = null;
    }
}

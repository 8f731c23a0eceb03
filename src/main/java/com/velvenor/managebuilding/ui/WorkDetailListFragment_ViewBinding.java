/*
 * Connects the view fields of a WorkDetailListFragment to views in its layout and releases them
 * again. The constructor looks up each view by layout id through the Finder and stores it on the
 * target. unbind sets every one of those fields back to null and then drops the target reference.
 * Because of that last step, unbind can succeed only once per binding, and a second call throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkDetailListFragment_ViewBinding<T extends WorkDetailListFragment> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the bindings
   * as released.
   */
  protected T target;

  public WorkDetailListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the Finder fails if the id is absent from source or the view is not
    // of the given class, and the quoted field text names the field in that failure. A new field
    // needs a line here and a matching null assignment in unbind.
    target.mTvWorkType = finder.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvWorkPersonAndDate = finder.findRequiredViewAsType(source, R.id.tv_work_person_and_date, "field 'mTvWorkPersonAndDate'", TextView.class);
    target.mTvWorkContent = finder.findRequiredViewAsType(source, R.id.tv_work_content, "field 'mTvWorkContent'", TextView.class);
    target.mTvWorkProject = finder.findRequiredViewAsType(source, R.id.tv_work_project, "field 'mTvWorkProject'", TextView.class);
    target.mTvWorkFile = finder.findRequiredViewAsType(source, R.id.tv_work_file, "field 'mTvWorkFile'", TextView.class);
    target.mTvWorkCooperator = finder.findRequiredViewAsType(source, R.id.tv_work_cooperator, "field 'mTvWorkCooperator'", TextView.class);
    target.mTvWorkProcess = finder.findRequiredViewAsType(source, R.id.tv_work_process, "field 'mTvWorkProcess'", TextView.class);
    // The file holder is a LinearLayout and the rating control a RatingBar, while the other views
    // are bound as TextView or RelativeLayout, so changing an element's type in the layout must be
    // mirrored in the class argument.
    target.mLlFileHolder = finder.findRequiredViewAsType(source, R.id.ll_file_holder, "field 'mLlFileHolder'", LinearLayout.class);
    target.mRbWorkEvaluate = finder.findRequiredViewAsType(source, R.id.rb_work_evaluate, "field 'mRbWorkEvaluate'", RatingBar.class);
    target.mTvWorkEvaluate = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate, "field 'mTvWorkEvaluate'", TextView.class);
    target.mRlEvaluate = finder.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'mRlEvaluate'", RelativeLayout.class);
    target.mTvWorkEvaluateWorst = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_worst, "field 'mTvWorkEvaluateWorst'", TextView.class);
    target.mTvWorkEvaluateBad = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_bad, "field 'mTvWorkEvaluateBad'", TextView.class);
    target.mTvWorkEvaluateNormal = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_normal, "field 'mTvWorkEvaluateNormal'", TextView.class);
    target.mTvWorkEvaluateGood = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_good, "field 'mTvWorkEvaluateGood'", TextView.class);
    target.mTvWorkEvaluateBest = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_best, "field 'mTvWorkEvaluateBest'", TextView.class);
    target.mTvRatingName = finder.findRequiredViewAsType(source, R.id.tv_rating_name, "field 'mTvRatingName'", TextView.class);
    target.mTvWorkDivider = finder.findRequiredViewAsType(source, R.id.tv_work_divider, "field 'mTvWorkDivider'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the first unbind clears the target reference at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields lets the fragment outlive its view hierarchy without holding on to
    // those views.
    target.mTvWorkType = null;
    target.mTvWorkPersonAndDate = null;
    target.mTvWorkContent = null;
    target.mTvWorkProject = null;
    target.mTvWorkFile = null;
    target.mTvWorkCooperator = null;
    target.mTvWorkProcess = null;
    target.mLlFileHolder = null;
    target.mRbWorkEvaluate = null;
    target.mTvWorkEvaluate = null;
    target.mRlEvaluate = null;
    target.mTvWorkEvaluateWorst = null;
    target.mTvWorkEvaluateBad = null;
    target.mTvWorkEvaluateNormal = null;
    target.mTvWorkEvaluateGood = null;
    target.mTvWorkEvaluateBest = null;
    target.mTvRatingName = null;
    target.mTvWorkDivider = null;

    this.target = null;
  }
}

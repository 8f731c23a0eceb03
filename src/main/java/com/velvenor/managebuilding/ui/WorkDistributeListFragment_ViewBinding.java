/*
 * Fills and clears the view fields of WorkDistributeListFragment for ButterKnife. The constructor
 * looks up each of the nineteen ids in the source view, casts each one to its declared widget type
 * and stores it on the fragment. unbind nulls the same nineteen fields and drops the fragment
 * reference. An instance can be unbound once; a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class WorkDistributeListFragment_ViewBinding<T extends WorkDistributeListFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills; it is set to null by unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  public WorkDistributeListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, and the quoted text names the field for the error when the id is
    // absent from the source view or has another type. For the list fragment the source is the
    // inflated header, so all nineteen ids must exist in that layout.
    target.mTvWorkType = finder.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mTvWorkPersonAndDate = finder.findRequiredViewAsType(source, R.id.tv_work_person_and_date, "field 'mTvWorkPersonAndDate'", TextView.class);
    target.mTvWorkContent = finder.findRequiredViewAsType(source, R.id.tv_work_content, "field 'mTvWorkContent'", TextView.class);
    target.mTvWorkProject = finder.findRequiredViewAsType(source, R.id.tv_work_project, "field 'mTvWorkProject'", TextView.class);
    target.mTvWorkFile = finder.findRequiredViewAsType(source, R.id.tv_work_file, "field 'mTvWorkFile'", TextView.class);
    target.mLlFileHolder = finder.findRequiredViewAsType(source, R.id.ll_file_holder, "field 'mLlFileHolder'", LinearLayout.class);
    target.mTvWorkCooperator = finder.findRequiredViewAsType(source, R.id.tv_work_cooperator, "field 'mTvWorkCooperator'", TextView.class);
    target.mRbWorkEvaluate = finder.findRequiredViewAsType(source, R.id.rb_work_evaluate, "field 'mRbWorkEvaluate'", RatingBar.class);
    target.mTvRatingName = finder.findRequiredViewAsType(source, R.id.tv_rating_name, "field 'mTvRatingName'", TextView.class);
    target.mTvWorkEvaluateWorst = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_worst, "field 'mTvWorkEvaluateWorst'", TextView.class);
    target.mTvWorkEvaluateBad = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_bad, "field 'mTvWorkEvaluateBad'", TextView.class);
    target.mTvWorkEvaluateNormal = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_normal, "field 'mTvWorkEvaluateNormal'", TextView.class);
    target.mTvWorkEvaluateGood = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_good, "field 'mTvWorkEvaluateGood'", TextView.class);
    target.mTvWorkEvaluateBest = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate_best, "field 'mTvWorkEvaluateBest'", TextView.class);
    target.mLlWorkEvaluate = finder.findRequiredViewAsType(source, R.id.ll_work_evaluate, "field 'mLlWorkEvaluate'", LinearLayout.class);
    target.mTvWorkEvaluate = finder.findRequiredViewAsType(source, R.id.tv_work_evaluate, "field 'mTvWorkEvaluate'", TextView.class);
    target.mRlEvaluate = finder.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'mRlEvaluate'", RelativeLayout.class);
    target.mTvWorkProcess = finder.findRequiredViewAsType(source, R.id.tv_work_process, "field 'mTvWorkProcess'", TextView.class);
    target.mTvWorkDivider = finder.findRequiredViewAsType(source, R.id.tv_work_divider, "field 'mTvWorkDivider'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying the field to a local first means the check and the clearing below act on the same
    // fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are cleared, the fragment must not touch them until it is bound again.
    target.mTvWorkType = null;
    target.mTvWorkPersonAndDate = null;
    target.mTvWorkContent = null;
    target.mTvWorkProject = null;
    target.mTvWorkFile = null;
    target.mLlFileHolder = null;
    target.mTvWorkCooperator = null;
    target.mRbWorkEvaluate = null;
    target.mTvRatingName = null;
    target.mTvWorkEvaluateWorst = null;
    target.mTvWorkEvaluateBad = null;
    target.mTvWorkEvaluateNormal = null;
    target.mTvWorkEvaluateGood = null;
    target.mTvWorkEvaluateBest = null;
    target.mLlWorkEvaluate = null;
    target.mTvWorkEvaluate = null;
    target.mRlEvaluate = null;
    target.mTvWorkProcess = null;
    target.mTvWorkDivider = null;

    this.target = null;
  }
}

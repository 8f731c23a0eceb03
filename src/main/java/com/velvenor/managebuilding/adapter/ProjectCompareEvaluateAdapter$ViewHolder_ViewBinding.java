/*
 * Finds an evaluation row's reviewer name, date and content text views plus its rating bar, stores
 * them in the holder, and nulls them again on unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectCompareEvaluateAdapter$ViewHolder_ViewBinding<T extends ProjectCompareEvaluateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectCompareEvaluateAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'mTvRegStaffName'", TextView.class);
    target.mTvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'mTvRegDate'", TextView.class);
    target.mTvEvaluationContent = finder.findRequiredViewAsType(source, R.id.tv_evaluationContent, "field 'mTvEvaluationContent'", TextView.class);
    // The rating widget is looked up as a RatingBar; a missing id or a different widget type makes
    // findRequiredViewAsType throw.
    target.mRbEvaluatIndicat = finder.findRequiredViewAsType(source, R.id.rb_evaluatIndicat, "field 'mRbEvaluatIndicat'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRegStaffName = null;
    target.mTvRegDate = null;
    target.mTvEvaluationContent = null;
    target.mRbEvaluatIndicat = null;

    this.target = null;
  }
}

/*
 * Finds the rating bar, star hint and content box by id in the source and assigns them to the
 * fragment's fields. findRequiredViewAsType gets a field description to report if a view is
 * missing or of the wrong type. unbind clears those fields and the stored target, so it can run
 * only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LaborerEvaluateDetailFragment_ViewBinding<T extends LaborerEvaluateDetailFragment> implements Unbinder {
  protected T target;

  public LaborerEvaluateDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRbWorkEvaluate = finder.findRequiredViewAsType(source, R.id.rb_work_evaluate, "field 'mRbWorkEvaluate'", RatingBar.class);
    target.mTvStarHint = finder.findRequiredViewAsType(source, R.id.tv_star_hint, "field 'mTvStarHint'", TextView.class);
    target.mEtEvaluateContent = finder.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'mEtEvaluateContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRbWorkEvaluate = null;
    target.mTvStarHint = null;
    target.mEtEvaluateContent = null;

    this.target = null;
  }
}

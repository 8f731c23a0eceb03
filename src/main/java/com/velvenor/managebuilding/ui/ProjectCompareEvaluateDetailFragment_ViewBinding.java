/*
 * Fills the fragment's four rating bars and its text field by view id. If a view is missing or has
 * the wrong type, it fails and names the field. unbind sets those fields back to null and drops
 * the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectCompareEvaluateDetailFragment_ViewBinding<T extends ProjectCompareEvaluateDetailFragment> implements Unbinder {
  protected T target;

  public ProjectCompareEvaluateDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    // target is kept so that unbind can clear the same fragment and detect a repeated call.
    this.target = target;

    target.mRbEvaluatIndicat1 = finder.findRequiredViewAsType(source, R.id.mRbEvaluatIndicat1, "field 'mRbEvaluatIndicat1'", RatingBar.class);
    target.mRbEvaluatIndicat2 = finder.findRequiredViewAsType(source, R.id.mRbEvaluatIndicat2, "field 'mRbEvaluatIndicat2'", RatingBar.class);
    target.mRbEvaluatIndicat3 = finder.findRequiredViewAsType(source, R.id.mRbEvaluatIndicat3, "field 'mRbEvaluatIndicat3'", RatingBar.class);
    target.mRbEvaluatIndicat4 = finder.findRequiredViewAsType(source, R.id.mRbEvaluatIndicat4, "field 'mRbEvaluatIndicat4'", RatingBar.class);
    target.mEtEvaluateContent = finder.findRequiredViewAsType(source, R.id.mEtEvaluateContent, "field 'mEtEvaluateContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbEvaluatIndicat1 = null;
    target.mRbEvaluatIndicat2 = null;
    target.mRbEvaluatIndicat3 = null;
    target.mRbEvaluatIndicat4 = null;
    target.mEtEvaluateContent = null;

    this.target = null;
  }
}

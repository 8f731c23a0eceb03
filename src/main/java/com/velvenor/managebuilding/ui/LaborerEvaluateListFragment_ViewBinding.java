/*
 * Assigns each of LaborerEvaluateListFragment's eleven @BindView fields from the source view and
 * clears them again on unbind. The constructor looks up every view by resource id as a required
 * view of the declared type, so a missing or mistyped view fails at bind time with the quoted
 * field name in the message. unbind nulls the same fields and drops the target, so the fragment no
 * longer holds the header views; calling it a second time throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LaborerEvaluateListFragment_ViewBinding<T extends LaborerEvaluateListFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  protected T target;

  public LaborerEvaluateListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.mIvPicture = finder.findRequiredViewAsType(source, 2131755610, "field 'mIvPicture'", ImageView.class);
    target.mTvFullname = finder.findRequiredViewAsType(source, 2131757177, "field 'mTvFullname'", TextView.class);
    target.mTvWageSelfDefine2 = finder.findRequiredViewAsType(source, 2131755615, "field 'mTvWageSelfDefine2'", TextView.class);
    target.mTvLevelItemAgreeProbitionTime = finder.findRequiredViewAsType(source, 2131758003, "field 'mTvLevelItemAgreeProbitionTime'", TextView.class);
    target.mTvJoinInPlace = finder.findRequiredViewAsType(source, 2131755620, "field 'mTvJoinInPlace'", TextView.class);
    target.mRlAllInfo = finder.findRequiredViewAsType(source, 2131758001, "field 'mRlAllInfo'", RelativeLayout.class);
    target.mRbWorkEvaluate = finder.findRequiredViewAsType(source, 2131756781, "field 'mRbWorkEvaluate'", RatingBar.class);
    target.mTvBirthDate = finder.findRequiredViewAsType(source, 2131758004, "field 'mTvBirthDate'", TextView.class);
    target.mTvMobile = finder.findRequiredViewAsType(source, 2131757948, "field 'mTvMobile'", TextView.class);
    target.mTvAllInfo = finder.findRequiredViewAsType(source, 2131758002, "field 'mTvAllInfo'", TextView.class);
    target.mLlEvaluate = finder.findRequiredViewAsType(source, 2131757448, "field 'mLlEvaluate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPicture = null;
    target.mTvFullname = null;
    target.mTvWageSelfDefine2 = null;
    target.mTvLevelItemAgreeProbitionTime = null;
    target.mTvJoinInPlace = null;
    target.mRlAllInfo = null;
    target.mRbWorkEvaluate = null;
    target.mTvBirthDate = null;
    target.mTvMobile = null;
    target.mTvAllInfo = null;
    target.mLlEvaluate = null;

    // Dropping the reference marks this binding as used up for the guard above.
    this.target = null;
  }
}

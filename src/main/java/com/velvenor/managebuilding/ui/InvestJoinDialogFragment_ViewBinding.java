/*
 * Binds eleven views of an InvestJoinDialogFragment to its fields and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id in the given
 * source through the Finder and casts it to the field's type. Every lookup is required, so a view
 * missing from the source makes construction fail. unbind nulls the same fields and then drops the
 * target, so it must follow construction and can run only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class InvestJoinDialogFragment_ViewBinding<T extends InvestJoinDialogFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public InvestJoinDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name in each lookup is only used to describe the field when the required
    // view cannot be found.
    target.mSlvRemainAmount = finder.findRequiredViewAsType(source, 2131755985, "field 'mSlvRemainAmount'", SingleLineViewNew.class);
    target.mSlvInstructions = finder.findRequiredViewAsType(source, 2131755987, "field 'mSlvInstructions'", MultiLinesViewNew.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, 2131755978, "field 'mLlRoot'", LinearLayout.class);
    target.mTvServiceEvents = finder.findRequiredViewAsType(source, 2131755979, "field 'mTvServiceEvents'", TextView.class);
    target.mSlvAuthCode = finder.findRequiredViewAsType(source, 2131755986, "field 'mSlvAuthCode'", SingleLineViewNew.class);
    target.mTvTestCode = finder.findRequiredViewAsType(source, 2131755977, "field 'mTvTestCode'", TextView.class);
    target.mTvCountInfo = finder.findRequiredViewAsType(source, 2131755980, "field 'mTvCountInfo'", TextView.class);
    target.mIvMinus = finder.findRequiredViewAsType(source, 2131755981, "field 'mIvMinus'", ImageView.class);
    target.mTvBuyCount = finder.findRequiredViewAsType(source, 2131755982, "field 'mTvBuyCount'", TextView.class);
    target.mIvAdd = finder.findRequiredViewAsType(source, 2131755983, "field 'mIvAdd'", ImageView.class);
    target.mTvMax = finder.findRequiredViewAsType(source, 2131755984, "field 'mTvMax'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvRemainAmount = null;
    target.mSlvInstructions = null;
    target.mLlRoot = null;
    target.mTvServiceEvents = null;
    target.mSlvAuthCode = null;
    target.mTvTestCode = null;
    target.mTvCountInfo = null;
    target.mIvMinus = null;
    target.mTvBuyCount = null;
    target.mIvAdd = null;
    target.mTvMax = null;

    // Cleared last, after every field, so the null check above catches any later call.
    this.target = null;
  }
}

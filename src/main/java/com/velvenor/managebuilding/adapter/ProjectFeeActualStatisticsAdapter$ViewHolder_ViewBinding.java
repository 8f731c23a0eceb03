/*
 * Finds the icon, title, expenditure, paid-amount and remark views of
 * ProjectFeeActualStatisticsAdapter.ViewHolder in a source and stores them in the holder, then
 * nulls them on unbind. All lookups happen in the constructor, so the target is complete as soon
 * as the binding exists.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;

public class ProjectFeeActualStatisticsAdapter$ViewHolder_ViewBinding<T extends ProjectFeeActualStatisticsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is missing or the view's type does not match, and the
   * quoted field name goes into the error. A layout without any one of these ids therefore cannot
   * be bound.
   */
  public ProjectFeeActualStatisticsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvIcon = finder.findRequiredViewAsType(source, R.id.tvIcon, "field 'mTvIcon'", CustomTextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPoutAmount = finder.findRequiredViewAsType(source, R.id.tvPoutAmount, "field 'mTvPoutAmount'", TextView.class);
    target.mTvBillAmount = finder.findRequiredViewAsType(source, R.id.tvBillAmount, "field 'mTvBillAmount'", TextView.class);
    target.mTvRemark = finder.findRequiredViewAsType(source, R.id.tvRemark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target last means a repeated unbind sees null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIcon = null;
    target.mTvTitle = null;
    target.mTvPoutAmount = null;
    target.mTvBillAmount = null;
    target.mTvRemark = null;

    this.target = null;
  }
}

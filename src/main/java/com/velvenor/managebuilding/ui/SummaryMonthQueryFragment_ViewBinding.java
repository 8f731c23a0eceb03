/*
 * Binds the three SingleLineViewNew rows of SummaryMonthQueryFragment and clears them on unbind.
 * It has no base binding, so it keeps target itself and uses a null target to mark the bindings as
 * released.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class SummaryMonthQueryFragment_ViewBinding<T extends SummaryMonthQueryFragment> implements Unbinder {
  protected T target;

  public SummaryMonthQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each row must exist in the layout under its id as a SingleLineViewNew, or the required
    // lookup fails.
    target.tvStaffName = finder.findRequiredViewAsType(source, R.id.tv_staffName, "field 'tvStaffName'", SingleLineViewNew.class);
    target.tvAttendTime = finder.findRequiredViewAsType(source, R.id.tv_attendTime, "field 'tvAttendTime'", SingleLineViewNew.class);
    target.tvSignType = finder.findRequiredViewAsType(source, R.id.tv_signType, "field 'tvSignType'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStaffName = null;
    target.tvAttendTime = null;
    target.tvSignType = null;

    // Clearing target drops the reference to the fragment and lets the check above catch a second
    // unbind.
    this.target = null;
  }
}

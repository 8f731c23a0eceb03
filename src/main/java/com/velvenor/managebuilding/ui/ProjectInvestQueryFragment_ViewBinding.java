/*
 * Fills ProjectInvestQueryFragment's start, end and area rows from the source view by id. It
 * requires each view to exist as a SingleLineViewNew. unbind nulls those fields and drops the
 * target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProjectInvestQueryFragment_ViewBinding<T extends ProjectInvestQueryFragment> implements Unbinder {
  protected T target;

  public ProjectInvestQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvStartTime = finder.findRequiredViewAsType(source, R.id.mSlvStartTime, "field 'mSlvStartTime'", SingleLineViewNew.class);
    target.mSlvEndTime = finder.findRequiredViewAsType(source, R.id.mSlvEndTime, "field 'mSlvEndTime'", SingleLineViewNew.class);
    target.mSlvAreaCode = finder.findRequiredViewAsType(source, R.id.mSlvAreaCode, "field 'mSlvAreaCode'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvStartTime = null;
    target.mSlvEndTime = null;
    target.mSlvAreaCode = null;

    this.target = null;
  }
}

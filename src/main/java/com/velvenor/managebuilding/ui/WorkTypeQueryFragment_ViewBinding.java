/*
 * Finds the name and remark rows by id for WorkTypeQueryFragment and fails if either is absent or
 * of another class. unbind sets both fields and the target to null, so a second unbind throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkTypeQueryFragment_ViewBinding<T extends WorkTypeQueryFragment> implements Unbinder {
  protected T target;

  public WorkTypeQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvName = finder.findRequiredViewAsType(source, R.id.slv_name, "field 'mSlvName'", SingleLineViewNew.class);
    target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvName = null;
    target.mSlvRemark = null;

    this.target = null;
  }
}

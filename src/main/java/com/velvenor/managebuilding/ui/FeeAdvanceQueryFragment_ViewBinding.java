/*
 * Fills FeeAdvanceQueryFragment's five SingleLineViewNew fields by looking each id up in source,
 * and unbind nulls them again. The binding keeps the target until unbind, so it can be cleared
 * exactly once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FeeAdvanceQueryFragment_ViewBinding<T extends FeeAdvanceQueryFragment> implements Unbinder {
  protected T target;

  public FeeAdvanceQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type makes findRequiredViewAsType
    // fail, and the quoted text names the field in that error.
    target.mSlvPlanStartTime = finder.findRequiredViewAsType(source, R.id.slv_planStartTime, "field 'mSlvPlanStartTime'", SingleLineViewNew.class);
    target.mSlvPlanEndTime = finder.findRequiredViewAsType(source, R.id.slv_planEndTime, "field 'mSlvPlanEndTime'", SingleLineViewNew.class);
    target.mSlvExpenseName = finder.findRequiredViewAsType(source, R.id.slv_expenseName, "field 'mSlvExpenseName'", SingleLineViewNew.class);
    target.mSlvOccurrenceStartTime = finder.findRequiredViewAsType(source, R.id.slv_occurrenceStartTime, "field 'mSlvOccurrenceStartTime'", SingleLineViewNew.class);
    target.mSlvOccurrenceEndTime = finder.findRequiredViewAsType(source, R.id.slv_occurrenceEndTime, "field 'mSlvOccurrenceEndTime'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvPlanStartTime = null;
    target.mSlvPlanEndTime = null;
    target.mSlvExpenseName = null;
    target.mSlvOccurrenceStartTime = null;
    target.mSlvOccurrenceEndTime = null;

    this.target = null;
  }
}

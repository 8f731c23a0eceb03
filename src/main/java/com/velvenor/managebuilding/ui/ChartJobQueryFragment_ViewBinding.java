/*
 * Assigns ChartJobQueryFragment's three row views by id, and clears them when unbound. The
 * constructor does the lookups once and keeps the target fragment, and unbind nulls those fields
 * and drops the target, so the binding can be cleared only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ChartJobQueryFragment_ViewBinding<T extends ChartJobQueryFragment> implements Unbinder {
  protected T target;

  public ChartJobQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so an id missing from the layout, or a view of
    // another type, fails here with the field named in the message.
    target.mSlvStartTime = finder.findRequiredViewAsType(source, R.id.slv_start_time, "field 'mSlvStartTime'", SingleLineViewNew.class);
    target.mSlvJobKind = finder.findRequiredViewAsType(source, R.id.slv_job_kind, "field 'mSlvJobKind'", SingleLineViewNew.class);
    target.mSlvJob = finder.findRequiredViewAsType(source, R.id.slv_job, "field 'mSlvJob'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvStartTime = null;
    target.mSlvJobKind = null;
    target.mSlvJob = null;

    this.target = null;
  }
}

/*
 * Assigns each of TaskCollectQueryFragment's six SingleLineViewNew rows by looking up its id in
 * source, and keeps the target so unbind can later null those fields out.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class TaskCollectQueryFragment_ViewBinding<T extends TaskCollectQueryFragment> implements Unbinder {
  protected T target;

  public TaskCollectQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type fails here; the quoted field name labels which field
    // could not be bound.
    target.mTvExcManId = finder.findRequiredViewAsType(source, R.id.tv_exc_man_id, "field 'mTvExcManId'", SingleLineViewNew.class);
    target.mTvTimeBegin = finder.findRequiredViewAsType(source, R.id.tv_time_begin, "field 'mTvTimeBegin'", SingleLineViewNew.class);
    target.mTvTimeEnd = finder.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", SingleLineViewNew.class);
    target.mTvExcDeptCode = finder.findRequiredViewAsType(source, R.id.tv_exc_dept_code, "field 'mTvExcDeptCode'", SingleLineViewNew.class);
    target.mTvWeekSelect = finder.findRequiredViewAsType(source, R.id.tv_week_select, "field 'mTvWeekSelect'", SingleLineViewNew.class);
    target.mTvPlanStatus = finder.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'mTvPlanStatus'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvExcManId = null;
    target.mTvTimeBegin = null;
    target.mTvTimeEnd = null;
    target.mTvExcDeptCode = null;
    target.mTvWeekSelect = null;
    target.mTvPlanStatus = null;

    this.target = null;
  }
}

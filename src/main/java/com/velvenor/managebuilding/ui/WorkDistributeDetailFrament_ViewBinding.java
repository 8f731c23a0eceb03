/*
 * Fills the six annotated view fields of a WorkDistributeDetailFrament from its inflated layout
 * and clears them again. unbind can succeed only once per binding, because it nulls the stored
 * target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkDistributeDetailFrament_ViewBinding<T extends WorkDistributeDetailFrament> implements Unbinder {
  protected T target;

  public WorkDistributeDetailFrament_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class, and the
    // quoted text names the field in that error.
    target.etPlanContentDesc = finder.findRequiredViewAsType(source, R.id.et_plan_contentDesc, "field 'etPlanContentDesc'", MultiLinesViewNew.class);
    target.tvPlanEsteTime = finder.findRequiredViewAsType(source, R.id.tv_plan_ests_time, "field 'tvPlanEsteTime'", SingleLineViewNew.class);
    // The executor field is looked up by tv_python_id, the same id onClick uses to send taps to
    // the person search.
    target.tvExecutorDistribute = finder.findRequiredViewAsType(source, R.id.tv_python_id, "field 'tvExecutorDistribute'", SingleLineViewNew.class);
    target.tvCorporator = finder.findRequiredViewAsType(source, R.id.tv_corporator, "field 'tvCorporator'", SingleLineViewNew.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MultiLinesViewNew.class);
    target.tvExtraFileWeekPlan = finder.findRequiredViewAsType(source, R.id.tv_work_extra_file_weekPlan, "field 'tvExtraFileWeekPlan'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etPlanContentDesc = null;
    target.tvPlanEsteTime = null;
    target.tvExecutorDistribute = null;
    target.tvCorporator = null;
    target.etRemark = null;
    target.tvExtraFileWeekPlan = null;

    this.target = null;
  }
}

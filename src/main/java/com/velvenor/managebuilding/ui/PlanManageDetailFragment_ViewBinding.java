/*
 * Holds the fragment's view bindings. The constructor looks up each bound view by id through the
 * Finder and assigns it to the matching fragment field. unbind sets every one of those fields back
 * to null and drops the target, so one binding object can be cleared only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * 
 * 绑定PlanManageDetailFragment的ui控件
 */
public class PlanManageDetailFragment_ViewBinding<T extends PlanManageDetailFragment> implements Unbinder {
  /**
   * Held only until unbind, and its null value marks the binding as already cleared.
   */
  protected T target;

  public PlanManageDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once, and the
    // quoted field name says which field failed.
    target.etPlantitle = finder.findRequiredViewAsType(source, R.id.etPlantitle, "field 'etPlantitle'", SingleLineViewNew.class);
    target.tvExcname = finder.findRequiredViewAsType(source, R.id.tvExcname, "field 'tvExcname'", SingleLineViewNew.class);
    target.tvProjectname = finder.findRequiredViewAsType(source, R.id.tvProjectname, "field 'tvProjectname'", SingleLineViewNew.class);
    target.tvPlanStartTime = finder.findRequiredViewAsType(source, R.id.tvPlanStartTime, "field 'tvPlanStartTime'", SingleLineViewNew.class);
    target.tvPlanEndTime = finder.findRequiredViewAsType(source, R.id.tvPlanEndTime, "field 'tvPlanEndTime'", SingleLineViewNew.class);
    target.tvCorname = finder.findRequiredViewAsType(source, R.id.tvCorname, "field 'tvCorname'", SingleLineViewNew.class);
    // The field name and the id differ here (et… against tv…), matching the @BindView annotation
    // on etPlanContentDesc.
    target.etPlanContentDesc = finder.findRequiredViewAsType(source, R.id.tvPlanContentDesc, "field 'etPlanContentDesc'", MultiLinesViewNew.class);
    target.tvTaskvisibility = finder.findRequiredViewAsType(source, R.id.tvTaskvisibility, "field 'tvTaskvisibility'", SingleLineViewNew.class);
    target.tvFilepath = finder.findRequiredViewAsType(source, R.id.tvFilepath, "field 'tvFilepath'", SingleLineViewNew.class);
    target.etPlanProgressDesc = finder.findRequiredViewAsType(source, R.id.etPlanProgressDesc, "field 'etPlanProgressDesc'", MultiLinesViewNew.class);
    target.cbIsFinish = finder.findRequiredViewAsType(source, R.id.cbIsFinish, "field 'cbIsFinish'", CheckLineView.class);
    target.etFinishPercent = finder.findRequiredViewAsType(source, R.id.etFinishPercent, "field 'etFinishPercent'", SingleLineViewNew.class);
    target.tvAttentPerson = finder.findRequiredViewAsType(source, R.id.tvAttentPerson, "field 'tvAttentPerson'", SingleLineViewNew.class);
    target.tvProgressfilepath = finder.findRequiredViewAsType(source, R.id.tvProgressfilepath, "field 'tvProgressfilepath'", SingleLineViewNew.class);
    target.llFinishProcess = finder.findRequiredViewAsType(source, R.id.llFinishProcess, "field 'llFinishProcess'", LinearLayout.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tvRegStaffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tvRegDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to the old view tree.
    target.etPlantitle = null;
    target.tvExcname = null;
    target.tvProjectname = null;
    target.tvPlanStartTime = null;
    target.tvPlanEndTime = null;
    target.tvCorname = null;
    target.etPlanContentDesc = null;
    target.tvTaskvisibility = null;
    target.tvFilepath = null;
    target.etPlanProgressDesc = null;
    target.cbIsFinish = null;
    target.etFinishPercent = null;
    target.tvAttentPerson = null;
    target.tvProgressfilepath = null;
    target.llFinishProcess = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}

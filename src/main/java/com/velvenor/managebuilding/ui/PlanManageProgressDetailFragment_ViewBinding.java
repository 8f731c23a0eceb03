/*
 * Fills the detail fragment's view fields from a source view and clears them again later. The
 * constructor looks up each field's view by id and type through the finder. unbind nulls the same
 * fields and drops the target, so the fields hold views only between these two calls, and unbind
 * can succeed only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlanManageProgressDetailFragment_ViewBinding<T extends PlanManageProgressDetailFragment>
  implements Unbinder
{
  /**
   * Non-null from construction until unbind; once it is null, the bindings count as cleared.
   */
  protected T target;
  
  public PlanManageProgressDetailFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType fails with an error naming the quoted field when a view is missing or
    // of another type, so a layout that lacks any of these views fails at bind time rather than on
    // later use.
    target.etPlantitle = finder.findRequiredViewAsType(source, 2131757217, "field 'etPlantitle'", SingleLineViewNew.class);
    target.tvExcname = finder.findRequiredViewAsType(source, 2131757219, "field 'tvExcname'", SingleLineViewNew.class);
    target.tvProjectname = finder.findRequiredViewAsType(source, 2131757220, "field 'tvProjectname'", SingleLineViewNew.class);
    target.tvPlanStartTime = finder.findRequiredViewAsType(source, 2131757231, "field 'tvPlanStartTime'", SingleLineViewNew.class);
    target.tvPlanEndTime = finder.findRequiredViewAsType(source, 2131757232, "field 'tvPlanEndTime'", SingleLineViewNew.class);
    target.tvCorname = finder.findRequiredViewAsType(source, 2131757221, "field 'tvCorname'", SingleLineViewNew.class);
    target.etPlanContentDesc = finder.findRequiredViewAsType(source, 2131757218, "field 'etPlanContentDesc'", MultiLinesViewNew.class);
    target.tvTaskvisibility = finder.findRequiredViewAsType(source, 2131757222, "field 'tvTaskvisibility'", SingleLineViewNew.class);
    target.tvFilepath = finder.findRequiredViewAsType(source, 2131757223, "field 'tvFilepath'", SingleLineViewNew.class);
    target.etPlanProgressDesc = finder.findRequiredViewAsType(source, 2131757241, "field 'etPlanProgressDesc'", MultiLinesViewNew.class);
    target.cbIsFinish = finder.findRequiredViewAsType(source, 2131757242, "field 'cbIsFinish'", CheckLineView.class);
    target.etFinishPercent = finder.findRequiredViewAsType(source, 2131757243, "field 'etFinishPercent'", SingleLineViewNew.class);
    target.tvAttentPerson = finder.findRequiredViewAsType(source, 2131757244, "field 'tvAttentPerson'", SingleLineViewNew.class);
    target.tvProgressfilepath = finder.findRequiredViewAsType(source, 2131757245, "field 'tvProgressfilepath'", SingleLineViewNew.class);
    target.llFinishProcess = finder.findRequiredViewAsType(source, 2131757240, "field 'llFinishProcess'", LinearLayout.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, 2131755625, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, 2131755626, "field 'tvRegDate'", SingleLineViewNew.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}

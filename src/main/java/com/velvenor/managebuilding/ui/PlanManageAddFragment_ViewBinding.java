/*
 * Binds each @BindView field of PlanManageAddFragment to its view in the layout, and clears them
 * all again on unbind. The constructor looks up every id in source through Finder and casts it to
 * the field's declared type. unbind sets the same fields and its own target reference back to
 * null. Adding, removing or retyping a bound field in the fragment needs a matching change in both
 * the constructor and unbind, or the field will go unset or stay referenced.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlanManageAddFragment_ViewBinding<T extends PlanManageAddFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Any view that is missing from source makes findRequiredViewAsType fail. The quoted description
   * names the field in that error.
   */
  public PlanManageAddFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The class argument must match the field's declared type, because the view found is cast to
    // it.
    target.etPlantitle = finder.findRequiredViewAsType(source, R.id.et_mp_rp_plan_title, "field 'etPlantitle'", SingleLineViewNew.class);
    target.tvExcname = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_excname, "field 'tvExcname'", SingleLineViewNew.class);
    target.tvProjectname = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_projectname, "field 'tvProjectname'", SingleLineViewNew.class);
    target.tvPlanStartTime = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_plan_start_time, "field 'tvPlanStartTime'", SingleLineViewNew.class);
    target.etPlanContentDesc = finder.findRequiredViewAsType(source, R.id.et_mp_rp_plan_content_desc, "field 'etPlanContentDesc'", MultiLinesViewNew.class);
    target.tvPlanEndTime = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_plan_end_time, "field 'tvPlanEndTime'", SingleLineViewNew.class);
    target.tvCorname = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_cor_name, "field 'tvCorname'", SingleLineViewNew.class);
    target.tvTaskvisibility = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_task_visibility, "field 'tvTaskvisibility'", SingleLineViewNew.class);
    target.tvFilepath = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_filepath, "field 'tvFilepath'", SingleLineViewNew.class);
    target.cbRemindTime = finder.findRequiredViewAsType(source, R.id.cb_mp_rp_is_remind, "field 'cbRemindTime'", CheckLineView.class);
    target.cbRemindAllPerson = finder.findRequiredViewAsType(source, R.id.cb_mp_remind_all_person, "field 'cbRemindAllPerson'", CheckLineView.class);
    target.tvRemindTime = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_end_remind_time, "field 'tvRemindTime'", SingleLineViewNew.class);
    target.cbSetRepeatCycle = finder.findRequiredViewAsType(source, R.id.cb_mp_rp_set_repeat_cycle, "field 'cbSetRepeatCycle'", CheckLineView.class);
    target.tvRepeatCycle = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_repeat_cycle, "field 'tvRepeatCycle'", SingleLineViewNew.class);
    target.tvDeadline = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_end_date, "field 'tvDeadline'", SingleLineViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_dataStatus, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_reg_staffname, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_reg_date, "field 'tvRegDate'", SingleLineViewNew.class);
    target.ivPlanTimeIc = finder.findRequiredViewAsType(source, R.id.iv_mp_rp_plan_time_ic, "field 'ivPlanTimeIc'", ImageView.class);
    target.tvPlanTimeTitle = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_plan_time_title, "field 'tvPlanTimeTitle'", TextView.class);
    target.ivRemindTimeIc = finder.findRequiredViewAsType(source, R.id.iv_mp_rp_remind_time_ic, "field 'ivRemindTimeIc'", ImageView.class);
    target.tvRemindTimeTitle = finder.findRequiredViewAsType(source, R.id.tv_mp_rp_remind_time_title, "field 'tvRemindTimeTitle'", TextView.class);
    target.llPlanTime = finder.findRequiredViewAsType(source, R.id.ll_mp_rp_plan_time, "field 'llPlanTime'", LinearLayout.class);
    target.llRemind = finder.findRequiredViewAsType(source, R.id.ll_mp_rp_remind, "field 'llRemind'", LinearLayout.class);
    target.llPlanTimeTitle = finder.findRequiredViewAsType(source, R.id.ll_mp_rp_plan_time_title, "field 'llPlanTimeTitle'", LinearLayout.class);
    target.llRemindTimeTitle = finder.findRequiredViewAsType(source, R.id.ll_mp_rp_remind_time_title, "field 'llRemindTimeTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlantitle = null;
    target.tvExcname = null;
    target.tvProjectname = null;
    target.tvPlanStartTime = null;
    target.etPlanContentDesc = null;
    target.tvPlanEndTime = null;
    target.tvCorname = null;
    target.tvTaskvisibility = null;
    target.tvFilepath = null;
    target.cbRemindTime = null;
    target.cbRemindAllPerson = null;
    target.tvRemindTime = null;
    target.cbSetRepeatCycle = null;
    target.tvRepeatCycle = null;
    target.tvDeadline = null;
    target.tvDataStatus = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;
    target.ivPlanTimeIc = null;
    target.tvPlanTimeTitle = null;
    target.ivRemindTimeIc = null;
    target.tvRemindTimeTitle = null;
    target.llPlanTime = null;
    target.llRemind = null;
    target.llPlanTimeTitle = null;
    target.llRemindTimeTitle = null;

    // Clearing target last is what makes the check above catch any later call.
    this.target = null;
  }
}

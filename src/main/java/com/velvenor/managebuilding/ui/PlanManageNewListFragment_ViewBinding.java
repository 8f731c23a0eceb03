/*
 * Finds each view the fragment marks with @BindView by its id in the given source, checks its type
 * and stores it on the fragment; unbind clears those fields again. The fragment binds with its
 * header view as the source, so every id used here must exist in that layout, or
 * findRequiredViewAsType fails.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class PlanManageNewListFragment_ViewBinding<T extends PlanManageNewListFragment> implements Unbinder {
  protected T target;

  public PlanManageNewListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error raised when a view is missing or has another
    // type.
    target.llMyMessage = finder.findRequiredViewAsType(source, R.id.ll_my_message, "field 'llMyMessage'", ImageView.class);
    target.tvRegInfoCount = finder.findRequiredViewAsType(source, R.id.tv_regInfo_count, "field 'tvRegInfoCount'", TextView.class);
    target.llMyPlan = finder.findRequiredViewAsType(source, R.id.ll_my_plan, "field 'llMyPlan'", ImageView.class);
    target.tvStaffInfoCount = finder.findRequiredViewAsType(source, R.id.tv_staffInfo_count, "field 'tvStaffInfoCount'", TextView.class);
    target.llMyReminder = finder.findRequiredViewAsType(source, R.id.ll_my_reminder, "field 'llMyReminder'", ImageView.class);
    target.tvTipLog = finder.findRequiredViewAsType(source, R.id.tv_tip_log, "field 'tvTipLog'", TextView.class);
    target.calendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = finder.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = finder.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDayNum = finder.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the views, so the fragment does not keep them once bindings are
    // cleared.
    target.llMyMessage = null;
    target.tvRegInfoCount = null;
    target.llMyPlan = null;
    target.tvStaffInfoCount = null;
    target.llMyReminder = null;
    target.tvTipLog = null;
    target.calendarView = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.tvDayNum = null;

    this.target = null;
  }
}

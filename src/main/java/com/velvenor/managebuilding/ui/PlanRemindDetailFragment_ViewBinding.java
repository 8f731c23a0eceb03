/*
 * Fills the seven @BindView text view fields of PlanRemindDetailFragment from the view found
 * through the Finder, and clears them again on unbind. The constructor does the lookups, and
 * unbind may run only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PlanRemindDetailFragment_ViewBinding<T extends PlanRemindDetailFragment> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null marks the binding as already cleared.
   */
  protected T target;

  public PlanRemindDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the lookup fail, and
    // the quoted field name says which field it was for.
    target.tvTipinfo = finder.findRequiredViewAsType(source, R.id.tv_tipinfo, "field 'tvTipinfo'", TextView.class);
    target.tvDeadtime = finder.findRequiredViewAsType(source, R.id.tv_deadtime, "field 'tvDeadtime'", TextView.class);
    target.tvRemindTime = finder.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.tvRemindperson = finder.findRequiredViewAsType(source, R.id.tv_remindperson, "field 'tvRemindperson'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_reg_staff_name, "field 'tvRegStaffName'", TextView.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tvRegDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTipinfo = null;
    target.tvDeadtime = null;
    target.tvRemindTime = null;
    target.tvRemindperson = null;
    target.tvRemark = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    // Dropping the reference lets the fragment be collected and marks this binding as cleared.
    this.target = null;
  }
}

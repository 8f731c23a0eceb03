/*
 * Butter Knife binding that fills each of the fragment's thirteen view fields from the layout, by
 * id and checked type, and clears them again on unbind. The constructor does every lookup at once
 * through required lookups, so the layout must contain all thirteen ids with matching view
 * classes. unbind nulls the fields and then its own target, so calling it a second time throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class FeeAdvanceDetailFragment_ViewBinding<T extends FeeAdvanceDetailFragment> implements Unbinder {
  protected T target;

  public FeeAdvanceDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    // The quoted field description is what Butter Knife puts in its error message when the view is
    // missing or has the wrong type.
    target.mSlvPeimbursementPersonName = finder.findRequiredViewAsType(source, R.id.slv_peimbursement_person_name, "field 'mSlvPeimbursementPersonName'", SingleLineViewNew.class);
    target.mSlvLocalDepartment = finder.findRequiredViewAsType(source, R.id.slv_local_department, "field 'mSlvLocalDepartment'", SingleLineViewNew.class);
    target.mSlvExpenseCategoryName = finder.findRequiredViewAsType(source, R.id.slv_expense_category_name, "field 'mSlvExpenseCategoryName'", SingleLineViewNew.class);
    target.mSlvOccurrenceTime = finder.findRequiredViewAsType(source, R.id.slv_occurrence_time, "field 'mSlvOccurrenceTime'", SingleLineViewNew.class);
    target.mSlvBudgetAmount = finder.findRequiredViewAsType(source, R.id.slv_budget_amount, "field 'mSlvBudgetAmount'", SingleLineViewNew.class);
    target.mSlvCostAmount = finder.findRequiredViewAsType(source, R.id.slv_cost_amount, "field 'mSlvCostAmount'", SingleLineViewNew.class);
    target.mSlvPersoninChargeName = finder.findRequiredViewAsType(source, R.id.slv_personin_charge_name, "field 'mSlvPersoninChargeName'", SingleLineViewNew.class);
    target.mSlvExpenseExplanation = finder.findRequiredViewAsType(source, R.id.slv_expense_explanation, "field 'mSlvExpenseExplanation'", MultiLinesViewNew.class);
    target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", MultiLinesViewNew.class);
    target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_reg_staff_name, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
    target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_reg_date, "field 'mSlvRegDate'", SingleLineViewNew.class);
    target.mSlvDataStatus = finder.findRequiredViewAsType(source, R.id.slv_data_status, "field 'mSlvDataStatus'", SingleLineViewNew.class);
    target.mSlvMainId = finder.findRequiredViewAsType(source, R.id.slv_main_id, "field 'mSlvMainId'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing the target at the end of unbind turns a repeated unbind into an
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvPeimbursementPersonName = null;
    target.mSlvLocalDepartment = null;
    target.mSlvExpenseCategoryName = null;
    target.mSlvOccurrenceTime = null;
    target.mSlvBudgetAmount = null;
    target.mSlvCostAmount = null;
    target.mSlvPersoninChargeName = null;
    target.mSlvExpenseExplanation = null;
    target.mSlvRemark = null;
    target.mSlvRegStaffName = null;
    target.mSlvRegDate = null;
    target.mSlvDataStatus = null;
    target.mSlvMainId = null;

    this.target = null;
  }
}

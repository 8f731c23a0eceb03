/*
 * Finds the two amount text views and the four SingleLineView rows of a ProjectFeeQueryOldFragment
 * in the given source and assigns them to its fields. unbind nulls all six fields and then drops
 * its own target reference.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class ProjectFeeQueryOldFragment_ViewBinding<T extends ProjectFeeQueryOldFragment> implements Unbinder {
  protected T target;

  public ProjectFeeQueryOldFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails at bind time, and
    // the message names the field that failed.
    target.mTvStrBudget = finder.findRequiredViewAsType(source, R.id.tv_str_budget, "field 'mTvStrBudget'", TextView.class);
    target.mTvStrPay = finder.findRequiredViewAsType(source, R.id.tv_str_pay, "field 'mTvStrPay'", TextView.class);
    target.mSlvProjectFeeBudgetDirect = finder.findRequiredViewAsType(source, R.id.slv_project_fee_budget_direct, "field 'mSlvProjectFeeBudgetDirect'", SingleLineView.class);
    target.mSlvProjectFeeBudgetIndirect = finder.findRequiredViewAsType(source, R.id.slv_project_fee_budget_indirect, "field 'mSlvProjectFeeBudgetIndirect'", SingleLineView.class);
    target.mSlvProjectFeeBudgetActual = finder.findRequiredViewAsType(source, R.id.slv_project_fee_budget_actual, "field 'mSlvProjectFeeBudgetActual'", SingleLineView.class);
    target.mSlvProjectFeeBudgetCompare = finder.findRequiredViewAsType(source, R.id.slv_project_fee_budget_compare, "field 'mSlvProjectFeeBudgetCompare'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStrBudget = null;
    target.mTvStrPay = null;
    target.mSlvProjectFeeBudgetDirect = null;
    target.mSlvProjectFeeBudgetIndirect = null;
    target.mSlvProjectFeeBudgetActual = null;
    target.mSlvProjectFeeBudgetCompare = null;

    this.target = null;
  }
}

/*
 * Attaches each annotated view field of the query fragment to its view in the inflated layout, and
 * detaches them again on unbind. The constructor looks up each view by its resource ID and
 * requires it to be present with the expected type; the string names the field in the error raised
 * when it is not. unbind clears every field so the fragment no longer holds its views. It then
 * drops its own reference to the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerContactStatisticsQueryFragment_ViewBinding<T extends CustomerContactStatisticsQueryFragment> implements Unbinder {
  /**
   * Holds the bound fragment while it is bound; null marks that the bindings have already been
   * cleared.
   */
  protected T target;

  public CustomerContactStatisticsQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvStartTime = finder.findRequiredViewAsType(source, R.id.slv_start_time, "field 'slvStartTime'", SingleLineViewNew.class);
    target.slvEndTime = finder.findRequiredViewAsType(source, R.id.slv_end_time, "field 'slvEndTime'", SingleLineViewNew.class);
    target.tvContractDate = finder.findRequiredViewAsType(source, R.id.tv_contract_date, "field 'tvContractDate'", TextView.class);
    target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvCustomer = finder.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvSalesman = finder.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", TextView.class);
    target.tvContractWay = finder.findRequiredViewAsType(source, R.id.tv_contract_way, "field 'tvContractWay'", TextView.class);
    target.slvDept = finder.findRequiredViewAsType(source, R.id.slv_dept, "field 'slvDept'", SingleLineViewNew.class);
    target.slvSalesman = finder.findRequiredViewAsType(source, R.id.slv_salesman, "field 'slvSalesman'", SingleLineViewNew.class);
    target.slvCustomer = finder.findRequiredViewAsType(source, R.id.slv_customer, "field 'slvCustomer'", SingleLineViewNew.class);
    target.slvCustomerState = finder.findRequiredViewAsType(source, R.id.slv_customer_state, "field 'slvCustomerState'", SingleLineView.class);
    target.llStatistics = finder.findRequiredViewAsType(source, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvStartTime = null;
    target.slvEndTime = null;
    target.tvContractDate = null;
    target.tvDept = null;
    target.tvCustomer = null;
    target.tvSalesman = null;
    target.tvContractWay = null;
    target.slvDept = null;
    target.slvSalesman = null;
    target.slvCustomer = null;
    target.slvCustomerState = null;
    target.llStatistics = null;

    // Clearing the reference is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}

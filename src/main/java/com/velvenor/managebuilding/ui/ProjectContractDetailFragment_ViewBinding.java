/*
 * Connects each view field of the detail fragment to the view with the same id under source, and
 * clears them on unbind. The constructor must run after the layout is inflated, because every
 * lookup is required. unbind may be called only once for each binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectContractDetailFragment_ViewBinding<T extends ProjectContractDetailFragment> implements Unbinder {
  protected T target;

  public ProjectContractDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    // Kept so unbind can clear the fields, and reset to null there to mark the binding as spent.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a SingleLineViewNew.
    // The quoted field name appears in that error.
    target.tvPartName = finder.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", SingleLineViewNew.class);
    target.tvContractCode = finder.findRequiredViewAsType(source, R.id.tv_contract_code, "field 'tvContractCode'", SingleLineViewNew.class);
    target.tvContractName = finder.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", SingleLineViewNew.class);
    target.tvContractSignDate = finder.findRequiredViewAsType(source, R.id.tv_contract_sign_date, "field 'tvContractSignDate'", SingleLineViewNew.class);
    target.tvContractKindName = finder.findRequiredViewAsType(source, R.id.tv_contract_kind_name, "field 'tvContractKindName'", SingleLineViewNew.class);
    target.tvRequireDate = finder.findRequiredViewAsType(source, R.id.tv_require_date, "field 'tvRequireDate'", SingleLineViewNew.class);
    target.tvContractAmount = finder.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", SingleLineViewNew.class);
    target.tvMakedContractAmount = finder.findRequiredViewAsType(source, R.id.tv_maked_contract_amount, "field 'tvMakedContractAmount'", SingleLineViewNew.class);
    target.tvResidualContractAmount = finder.findRequiredViewAsType(source, R.id.tv_residual_contract_amount, "field 'tvResidualContractAmount'", SingleLineViewNew.class);
    target.tvMakedInvoiceAmount = finder.findRequiredViewAsType(source, R.id.tv_maked_invoice_amount, "field 'tvMakedInvoiceAmount'", SingleLineViewNew.class);
    target.tvResidualInvoiceAmount = finder.findRequiredViewAsType(source, R.id.tv_residual_invoice_amount, "field 'tvResidualInvoiceAmount'", SingleLineViewNew.class);
    target.tvDealManName = finder.findRequiredViewAsType(source, R.id.tv_deal_man_name, "field 'tvDealManName'", SingleLineViewNew.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_data_status, "field 'tvDataStatus'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_reg_staff_name, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views so the fragment no longer holds them after unbinding.
    target.tvPartName = null;
    target.tvContractCode = null;
    target.tvContractName = null;
    target.tvContractSignDate = null;
    target.tvContractKindName = null;
    target.tvRequireDate = null;
    target.tvContractAmount = null;
    target.tvMakedContractAmount = null;
    target.tvResidualContractAmount = null;
    target.tvMakedInvoiceAmount = null;
    target.tvResidualInvoiceAmount = null;
    target.tvDealManName = null;
    target.tvDataStatus = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    // After this line, any further unbind call hits the check above.
    this.target = null;
  }
}

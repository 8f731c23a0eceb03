/*
 * Assigns each of the fragment's fifteen SingleLineView fields from the view found under its id,
 * and clears them again on unbind. The constructor makes every lookup at once, each one required
 * and typed, so a missing view or a view of the wrong type makes binding fail instead of leaving a
 * null field. unbind nulls every field and then the target, so it works once; a second call
 * throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class CustomerBillDetailFragment_ViewBinding<T extends CustomerBillDetailFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public CustomerBillDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error raised when the lookup fails.
    target.slvPartName = finder.findRequiredViewAsType(source, R.id.slv_part_name, "field 'slvPartName'", SingleLineView.class);
    target.slvContractCode = finder.findRequiredViewAsType(source, R.id.slv_contract_code, "field 'slvContractCode'", SingleLineView.class);
    target.slvContractName = finder.findRequiredViewAsType(source, R.id.slv_contract_name, "field 'slvContractName'", SingleLineView.class);
    target.slvContractSignDate = finder.findRequiredViewAsType(source, R.id.slv_contract_sign_date, "field 'slvContractSignDate'", SingleLineView.class);
    target.slvContractKindName = finder.findRequiredViewAsType(source, R.id.slv_contract_kind_name, "field 'slvContractKindName'", SingleLineView.class);
    target.slvRequireDate = finder.findRequiredViewAsType(source, R.id.slv_require_date, "field 'slvRequireDate'", SingleLineView.class);
    target.slvContractAmount = finder.findRequiredViewAsType(source, R.id.slv_contract_amount, "field 'slvContractAmount'", SingleLineView.class);
    target.slvMakedContractAmount = finder.findRequiredViewAsType(source, R.id.slv_maked_contract_amount, "field 'slvMakedContractAmount'", SingleLineView.class);
    target.slvResidualContractAmount = finder.findRequiredViewAsType(source, R.id.slv_residual_contract_amount, "field 'slvResidualContractAmount'", SingleLineView.class);
    target.slvMakedInvoiceAmount = finder.findRequiredViewAsType(source, R.id.slv_maked_invoice_amount, "field 'slvMakedInvoiceAmount'", SingleLineView.class);
    target.slvResidualInvoiceAmount = finder.findRequiredViewAsType(source, R.id.slv_residual_invoice_amount, "field 'slvResidualInvoiceAmount'", SingleLineView.class);
    target.slvRespManName = finder.findRequiredViewAsType(source, R.id.slv_resp_man_name, "field 'slvRespManName'", SingleLineView.class);
    target.slvDataStatusName = finder.findRequiredViewAsType(source, R.id.slv_data_status_name, "field 'slvDataStatusName'", SingleLineView.class);
    target.slvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaff_name, "field 'slvRegStaffName'", SingleLineView.class);
    target.slvRegDate = finder.findRequiredViewAsType(source, R.id.slv_reg_date, "field 'slvRegDate'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvPartName = null;
    target.slvContractCode = null;
    target.slvContractName = null;
    target.slvContractSignDate = null;
    target.slvContractKindName = null;
    target.slvRequireDate = null;
    target.slvContractAmount = null;
    target.slvMakedContractAmount = null;
    target.slvResidualContractAmount = null;
    target.slvMakedInvoiceAmount = null;
    target.slvResidualInvoiceAmount = null;
    target.slvRespManName = null;
    target.slvDataStatusName = null;
    target.slvRegStaffName = null;
    target.slvRegDate = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}

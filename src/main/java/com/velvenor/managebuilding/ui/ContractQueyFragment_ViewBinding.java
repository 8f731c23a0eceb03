/*
 * Finds the four SingleLineView rows in source by id, stores them in the fragment's fields, and
 * keeps the target so unbind can clear them again.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class ContractQueyFragment_ViewBinding<T extends ContractQueyFragment> implements Unbinder {
  protected T target;

  public ContractQueyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a SingleLineView; the
    // quoted field name is used in that error.
    target.slvStartTime = finder.findRequiredViewAsType(source, R.id.slv_start_time, "field 'slvStartTime'", SingleLineView.class);
    target.slvEndTime = finder.findRequiredViewAsType(source, R.id.slv_end_time, "field 'slvEndTime'", SingleLineView.class);
    target.slvContractName = finder.findRequiredViewAsType(source, R.id.slv_contract_name, "field 'slvContractName'", SingleLineView.class);
    target.slvContractCode = finder.findRequiredViewAsType(source, R.id.slv_contract_code, "field 'slvContractCode'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvStartTime = null;
    target.slvEndTime = null;
    target.slvContractName = null;
    target.slvContractCode = null;

    this.target = null;
  }
}

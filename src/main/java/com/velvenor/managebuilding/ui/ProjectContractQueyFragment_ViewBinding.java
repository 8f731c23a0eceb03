/*
 * Binding for ProjectContractQueyFragment. The constructor finds the sign-date, contract-name and
 * contract-kind rows by id in source and stores them on the target, and unbind nulls them and
 * drops the target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectContractQueyFragment_ViewBinding<T extends ProjectContractQueyFragment> implements Unbinder {
  protected T target;

  public ProjectContractQueyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or holds another view type, and the
    // quoted text names the field in that error.
    target.slvSignDate = finder.findRequiredViewAsType(source, R.id.sv_sign_date, "field 'slvSignDate'", SingleLineViewNew.class);
    target.slvContractName = finder.findRequiredViewAsType(source, R.id.sv_contract_name, "field 'slvContractName'", SingleLineViewNew.class);
    target.slvContractKind = finder.findRequiredViewAsType(source, R.id.sv_contract_kind, "field 'slvContractKind'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.slvSignDate = null;
    target.slvContractName = null;
    target.slvContractKind = null;

    this.target = null;
  }
}

/*
 * Binding for ProjectContractQueryFragment. The constructor finds each required row by id in
 * source and stores it on the target, and unbind nulls those fields and drops the target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectContractQueryFragment_ViewBinding<T extends ProjectContractQueryFragment> implements Unbinder {
  protected T target;

  public ProjectContractQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The project field is bound to the sv_sign_date id, so that row becomes the project picker.
    target.slvProject = finder.findRequiredViewAsType(source, R.id.sv_sign_date, "field 'slvProject'", SingleLineViewNew.class);
    target.slvContractName = finder.findRequiredViewAsType(source, R.id.sv_contract_name, "field 'slvContractName'", SingleLineViewNew.class);
    target.slvContractKind = finder.findRequiredViewAsType(source, R.id.sv_contract_kind, "field 'slvContractKind'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.slvProject = null;
    target.slvContractName = null;
    target.slvContractKind = null;

    this.target = null;
  }
}

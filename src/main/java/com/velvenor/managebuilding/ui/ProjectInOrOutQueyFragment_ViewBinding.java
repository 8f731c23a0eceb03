/*
 * Butter Knife binding that looks up the two SingleLineViewNew form fields by id and assigns them
 * to the fragment. unbind clears them again; a missing view or a wrong view type makes
 * findRequiredViewAsType fail at bind time.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectInOrOutQueyFragment_ViewBinding<T extends ProjectInOrOutQueyFragment> implements Unbinder {
  protected T target;

  public ProjectInOrOutQueyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etContractCode = finder.findRequiredViewAsType(source, R.id.et_contract_code, "field 'etContractCode'", SingleLineViewNew.class);
    target.etContractName = finder.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etContractName'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContractCode = null;
    target.etContractName = null;

    this.target = null;
  }
}

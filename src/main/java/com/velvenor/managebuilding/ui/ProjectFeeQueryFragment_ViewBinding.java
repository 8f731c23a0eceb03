/*
 * Finds the four SingleLineViewNew rows of a ProjectFeeQueryFragment in the given source and
 * assigns them to its fields; unbind nulls those fields again and then this binding's own target
 * reference.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectFeeQueryFragment_ViewBinding<T extends ProjectFeeQueryFragment> implements Unbinder {
  protected T target;

  public ProjectFeeQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails at bind time, and
    // the quoted field name says which one.
    target.mSlvContractProjectName = finder.findRequiredViewAsType(source, R.id.slv_contract_project_name, "field 'mSlvContractProjectName'", SingleLineViewNew.class);
    target.mSlvCategoryName = finder.findRequiredViewAsType(source, R.id.slv_category_name, "field 'mSlvCategoryName'", SingleLineViewNew.class);
    target.mSlvBeginapplyTime = finder.findRequiredViewAsType(source, R.id.slv_beginapplyTime, "field 'mSlvBeginapplyTime'", SingleLineViewNew.class);
    target.mSlvEndapplyTime = finder.findRequiredViewAsType(source, R.id.slv_endapplyTime, "field 'mSlvEndapplyTime'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once per binding, because the first call sets target to null and a
    // second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvContractProjectName = null;
    target.mSlvCategoryName = null;
    target.mSlvBeginapplyTime = null;
    target.mSlvEndapplyTime = null;

    this.target = null;
  }
}

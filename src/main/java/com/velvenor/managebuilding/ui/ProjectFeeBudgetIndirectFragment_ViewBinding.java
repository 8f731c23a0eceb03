/*
 * Finds the seven indirect budget views by id in the source and assigns them to the fragment's
 * fields, then sets them back to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

  public class ProjectFeeBudgetIndirectFragment_ViewBinding<T extends ProjectFeeBudgetIndirectFragment>
      implements Unbinder {
  protected T target;

  public ProjectFeeBudgetIndirectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view is of another class, so a
    // layout without slv_priceTypeName fails here rather than later in initView.
    target.mSlvPriceTypeName = finder.findRequiredViewAsType(source, R.id.slv_priceTypeName, "field 'mSlvPriceTypeName'", SingleLineViewNew.class);
    target.mSlvProjectCharacteristic = finder.findRequiredViewAsType(source, R.id.slv_projectCharacteristic, "field 'mSlvProjectCharacteristic'", MultiLinesViewNew.class);
    target.mSlvTotalPrice = finder.findRequiredViewAsType(source, R.id.slv_totalPrice, "field 'mSlvTotalPrice'", SingleLineViewNew.class);
    target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", MultiLinesViewNew.class);
    target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
    // The date view's id here is slv_regDate, unlike slv_regStaffDate in the direct layout.
    target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
    target.mSlvDataStatus = finder.findRequiredViewAsType(source, R.id.slv_dataStatus, "field 'mSlvDataStatus'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvPriceTypeName = null;
    target.mSlvProjectCharacteristic = null;
    target.mSlvTotalPrice = null;
    target.mSlvRemark = null;
    target.mSlvRegStaffName = null;
    target.mSlvRegDate = null;
    target.mSlvDataStatus = null;

    this.target = null;
  }
}

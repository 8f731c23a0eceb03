/*
 * Assigns the six SingleLineViewNew rows of SaleOrderQueryFragment from the inflated layout and
 * clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class SaleOrderQueryFragment_ViewBinding<T extends SaleOrderQueryFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here with the quoted field
   * name, rather than leaving a null field for initView to hit.
   */
  public SaleOrderQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvStartTime = finder.findRequiredViewAsType(source, R.id.slv_startTime, "field 'mSlvStartTime'", SingleLineViewNew.class);
    target.mSlvEndTime = finder.findRequiredViewAsType(source, R.id.slv_endTime, "field 'mSlvEndTime'", SingleLineViewNew.class);
    target.mSlvOrderNo = finder.findRequiredViewAsType(source, R.id.slv_orderNo, "field 'mSlvOrderNo'", SingleLineViewNew.class);
    target.mSlvCustomerName = finder.findRequiredViewAsType(source, R.id.slv_customerName, "field 'mSlvCustomerName'", SingleLineViewNew.class);
    target.mSlvOrderStatus = finder.findRequiredViewAsType(source, R.id.slv_orderStatus, "field 'mSlvOrderStatus'", SingleLineViewNew.class);
    target.mSlvContainSubCustomer = finder.findRequiredViewAsType(source, R.id.slv_containSubCustomer, "field 'mSlvContainSubCustomer'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: the target is cleared at the end, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvStartTime = null;
    target.mSlvEndTime = null;
    target.mSlvOrderNo = null;
    target.mSlvCustomerName = null;
    target.mSlvOrderStatus = null;
    target.mSlvContainSubCustomer = null;

    // Dropping the target reference lets the fragment be released even if this binding object is
    // still held.
    this.target = null;
  }
}

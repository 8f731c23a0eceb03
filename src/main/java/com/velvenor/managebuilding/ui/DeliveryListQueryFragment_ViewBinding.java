/*
 * Finds the four rows of the delivery query layout in source and assigns them to the fragment's
 * fields, then sets those fields back to null on unbind. findRequiredViewAsType throws if an id is
 * missing or its view has another type, so the layout must contain all four. The fields stay set
 * until unbind is called.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class DeliveryListQueryFragment_ViewBinding<T extends DeliveryListQueryFragment> implements Unbinder {
  protected T target;

  public DeliveryListQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvStartTime = finder.findRequiredViewAsType(source, R.id.slv_start_time, "field 'slvStartTime'", SingleLineViewNew.class);
    target.slvEndTime = finder.findRequiredViewAsType(source, R.id.slv_end_time, "field 'slvEndTime'", SingleLineViewNew.class);
    target.slvDeliveryStatus = finder.findRequiredViewAsType(source, R.id.slv_delivery_status, "field 'slvDeliveryStatus'", SingleLineViewNew.class);
    target.slvCustomer = finder.findRequiredViewAsType(source, R.id.slv_customer, "field 'slvCustomer'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvStartTime = null;
    target.slvEndTime = null;
    target.slvDeliveryStatus = null;
    target.slvCustomer = null;

    this.target = null;
  }
}

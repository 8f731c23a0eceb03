/*
 * Finds seventeen order-detail views by resource id in the given source and stores each in the
 * matching field of a BaseOrderDetailFragment; unbind later sets the same seventeen fields back to
 * null. The constructor runs once before unbind, and unbind can run only once, since it clears the
 * target it checks.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds the order detail fragment's view fields. It keeps the target so unbind can clear the same
 * fields later.
 */
public class BaseOrderDetailFragment_ViewBinding<T extends BaseOrderDetailFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or its view is not of the given
   * class; the quoted field name goes into that error's message.
   */
  public BaseOrderDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", SingleLineViewNew.class);
    // The task description is the only multi-line view; every other field is a single-line row.
    target.tvAppointTaskDesc = finder.findRequiredViewAsType(source, R.id.tvAppointTaskDesc, "field 'tvAppointTaskDesc'", MultiLinesViewNew.class);
    target.tvOperationTime = finder.findRequiredViewAsType(source, R.id.tvOperationTime, "field 'tvOperationTime'", SingleLineViewNew.class);
    target.tvContacts = finder.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", SingleLineViewNew.class);
    target.tvContactPhone = finder.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", SingleLineViewNew.class);
    target.tvOperationLocation = finder.findRequiredViewAsType(source, R.id.tvOperationLocation, "field 'tvOperationLocation'", SingleLineViewNew.class);
    target.tvLandArea = finder.findRequiredViewAsType(source, R.id.tvLandArea, "field 'tvLandArea'", SingleLineViewNew.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", SingleLineViewNew.class);
    target.tvRegisterTime = finder.findRequiredViewAsType(source, R.id.tvRegisterTime, "field 'tvRegisterTime'", SingleLineViewNew.class);
    target.tvBillStatus = finder.findRequiredViewAsType(source, R.id.tvBillStatus, "field 'tvBillStatus'", SingleLineViewNew.class);
    target.tvBookAccount = finder.findRequiredViewAsType(source, R.id.tvBookAccount, "field 'tvBookAccount'", SingleLineViewNew.class);
    target.tvRegionX = finder.findRequiredViewAsType(source, R.id.tvRegionX, "field 'tvRegionX'", SingleLineViewNew.class);
    target.tvRegionY = finder.findRequiredViewAsType(source, R.id.tvRegionY, "field 'tvRegionY'", SingleLineViewNew.class);
    target.tvBookDeposit = finder.findRequiredViewAsType(source, R.id.tvBookDeposit, "field 'tvBookDeposit'", SingleLineViewNew.class);
    target.tvCooperativeRegion = finder.findRequiredViewAsType(source, R.id.tvCooperativeRegion, "field 'tvCooperativeRegion'", SingleLineViewNew.class);
    target.tvCooperativeMemberName = finder.findRequiredViewAsType(source, R.id.tvCooperativeMemberName, "field 'tvCooperativeMemberName'", SingleLineViewNew.class);
    target.tvConfirmDate = finder.findRequiredViewAsType(source, R.id.tvConfirmDate, "field 'tvConfirmDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // A view added to the constructor needs its null assignment here too, or the fragment keeps
    // that view after unbinding.
    target.tvOrderNo = null;
    target.tvAppointTaskDesc = null;
    target.tvOperationTime = null;
    target.tvContacts = null;
    target.tvContactPhone = null;
    target.tvOperationLocation = null;
    target.tvLandArea = null;
    target.tvRegister = null;
    target.tvRegisterTime = null;
    target.tvBillStatus = null;
    target.tvBookAccount = null;
    target.tvRegionX = null;
    target.tvRegionY = null;
    target.tvBookDeposit = null;
    target.tvCooperativeRegion = null;
    target.tvCooperativeMemberName = null;
    target.tvConfirmDate = null;

    // Dropping the target releases the fragment from this binding and makes any further unbind
    // fail at the check above.
    this.target = null;
  }
}

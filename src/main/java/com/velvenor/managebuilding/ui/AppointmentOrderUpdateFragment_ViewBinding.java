/*
 * Assigns and clears the eleven bound view fields of AppointmentOrderUpdateFragment. The
 * constructor looks each view up by id in the source and casts it to the field's declared type.
 * unbind nulls every field and drops the target, so a second unbind call throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class AppointmentOrderUpdateFragment_ViewBinding<T extends AppointmentOrderUpdateFragment> implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  public AppointmentOrderUpdateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.tvOperationTime = finder.findRequiredViewAsType(source, R.id.tvOperationTime, "field 'tvOperationTime'", SingleLineViewNew.class);
    target.tvAppointTaskDesc = finder.findRequiredViewAsType(source, R.id.tvAppointTaskDesc, "field 'tvAppointTaskDesc'", MultiLinesViewNew.class);
    target.tvOperationLocation = finder.findRequiredViewAsType(source, R.id.tvOperationLocation, "field 'tvOperationLocation'", SingleLineViewNew.class);
    target.tvCooperativeRegion = finder.findRequiredViewAsType(source, R.id.tvCooperativeRegion, "field 'tvCooperativeRegion'", SingleLineViewNew.class);
    target.tvLandArea = finder.findRequiredViewAsType(source, R.id.tvLandArea, "field 'tvLandArea'", SingleLineViewNew.class);
    target.tvContacts = finder.findRequiredViewAsType(source, R.id.tvContacts, "field 'tvContacts'", SingleLineViewNew.class);
    target.tvContactPhone = finder.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", SingleLineViewNew.class);
    target.tvRegionX = finder.findRequiredViewAsType(source, R.id.tvRegionX, "field 'tvRegionX'", SingleLineViewNew.class);
    target.tvRegionY = finder.findRequiredViewAsType(source, R.id.tvRegionY, "field 'tvRegionY'", SingleLineViewNew.class);
    target.tvBookAccount = finder.findRequiredViewAsType(source, R.id.tvBookAccount, "field 'tvBookAccount'", SingleLineViewNew.class);
    target.tvBookDeposit = finder.findRequiredViewAsType(source, R.id.tvBookDeposit, "field 'tvBookDeposit'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed while the fragment lives on; after this, any use
    // of them in the fragment meets null.
    target.tvOperationTime = null;
    target.tvAppointTaskDesc = null;
    target.tvOperationLocation = null;
    target.tvCooperativeRegion = null;
    target.tvLandArea = null;
    target.tvContacts = null;
    target.tvContactPhone = null;
    target.tvRegionX = null;
    target.tvRegionY = null;
    target.tvBookAccount = null;
    target.tvBookDeposit = null;

    this.target = null;
  }
}

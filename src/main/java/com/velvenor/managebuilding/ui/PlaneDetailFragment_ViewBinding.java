/*
 * Fills the image view, the five SingleLineViewNew rows and the next-step button of
 * PlaneDetailFragment from the view found through the Finder, and sets all of them to null on
 * unbind. The constructor does the lookups, and unbind may run only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlaneDetailFragment_ViewBinding<T extends PlaneDetailFragment> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null marks the binding as already cleared.
   */
  protected T target;

  public PlaneDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the lookup fail, and
    // the quoted field name says which field it was for.
    target.ivPlane = finder.findRequiredViewAsType(source, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    target.slvAssetIdentNo = finder.findRequiredViewAsType(source, R.id.slv_asset_ident_no, "field 'slvAssetIdentNo'", SingleLineViewNew.class);
    target.slvDeviceIdentNo = finder.findRequiredViewAsType(source, R.id.slv_device_ident_no, "field 'slvDeviceIdentNo'", SingleLineViewNew.class);
    target.slvDeviceKindName = finder.findRequiredViewAsType(source, R.id.slv_device_kind_name, "field 'slvDeviceKindName'", SingleLineViewNew.class);
    target.slvDeviceName = finder.findRequiredViewAsType(source, R.id.slv_device_name, "field 'slvDeviceName'", SingleLineViewNew.class);
    target.slvDeposit = finder.findRequiredViewAsType(source, R.id.slv_deposit, "field 'slvDeposit'", SingleLineViewNew.class);
    target.btnNextStep = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPlane = null;
    target.slvAssetIdentNo = null;
    target.slvDeviceIdentNo = null;
    target.slvDeviceKindName = null;
    target.slvDeviceName = null;
    target.slvDeposit = null;
    target.btnNextStep = null;

    // Dropping the reference lets the fragment be collected and marks this binding as cleared.
    this.target = null;
  }
}

/*
 * Assigns the thirteen form views of a LeaseActualDetailFragment from a layout source and later
 * clears them. The constructor binds every field immediately; unbind nulls the same fields and
 * then drops its reference to the fragment, so a second unbind throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class LeaseActualDetailFragment_ViewBinding<T extends LeaseActualDetailFragment> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses this to detect a repeat call.
   */
  protected T target;

  public LeaseActualDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class throws, naming the
    // field from the quoted string; manufacturer and manufacture date bind as TextView, the rest
    // as EditText.
    target.tvEquipmentTypeColon = finder.findRequiredViewAsType(source, R.id.tv_equipment_type_colon, "field 'tvEquipmentTypeColon'", EditText.class);
    target.tvDeviceNo = finder.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tvDeviceNo'", EditText.class);
    target.tvBrandType = finder.findRequiredViewAsType(source, R.id.tv_brand_type, "field 'tvBrandType'", EditText.class);
    target.tvManufacturer = finder.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvManufactureDate = finder.findRequiredViewAsType(source, R.id.tv_manufacture_date, "field 'tvManufactureDate'", TextView.class);
    target.tvHandleStaffName = finder.findRequiredViewAsType(source, R.id.tv_handle_staff_name, "field 'tvHandleStaffName'", EditText.class);
    target.tvHandleDate = finder.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'tvHandleDate'", EditText.class);
    target.tvValidTil = finder.findRequiredViewAsType(source, R.id.tv_valid_til, "field 'tvValidTil'", EditText.class);
    target.tvRunStatusText = finder.findRequiredViewAsType(source, R.id.tv_run_status_text, "field 'tvRunStatusText'", EditText.class);
    target.tvDocPic = finder.findRequiredViewAsType(source, R.id.tv_doc_pic, "field 'tvDocPic'", EditText.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", EditText.class);
    target.tvRegisterTime = finder.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tvRegisterTime'", EditText.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding views after its layout is gone; calling
    // showDetail after this would hit a null field.
    target.tvEquipmentTypeColon = null;
    target.tvDeviceNo = null;
    target.tvBrandType = null;
    target.tvManufacturer = null;
    target.tvManufactureDate = null;
    target.tvHandleStaffName = null;
    target.tvHandleDate = null;
    target.tvValidTil = null;
    target.tvRunStatusText = null;
    target.tvDocPic = null;
    target.tvRegister = null;
    target.tvRegisterTime = null;
    target.tvText = null;

    // Cleared last so the early throw above fires on any later unbind.
    this.target = null;
  }
}

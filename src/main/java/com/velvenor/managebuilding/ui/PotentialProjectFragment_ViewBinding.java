/*
 * Assigns each view field of PotentialProjectFragment from its layout id, checked against the
 * field's type, when constructed, and sets every field back to null in unbind. The target is kept
 * only so unbind can reach it, and unbind can succeed just once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PotentialProjectFragment_ViewBinding<T extends PotentialProjectFragment> implements Unbinder {
  protected T target;

  /**
   * Runs in field order. ButterKnife's findRequiredViewAsType fails, naming the field from the
   * description string, when the id is absent from source or has another type.
   */
  public PotentialProjectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSalesman = finder.findRequiredViewAsType(source, R.id.tv_salesman, "field 'tvSalesman'", SingleLineViewNew.class);
    target.tvFollowtime = finder.findRequiredViewAsType(source, R.id.tv_followtime, "field 'tvFollowtime'", SingleLineViewNew.class);
    target.tvContactType = finder.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", SingleLineViewNew.class);
    target.etCustomerName = finder.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", SingleLineViewNew.class);
    target.etCustomerPhone = finder.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", SingleLineViewNew.class);
    target.tvToFile = finder.findRequiredViewAsType(source, R.id.tv_to_file, "field 'tvToFile'", SingleLineViewNew.class);
    target.tvFromFile = finder.findRequiredViewAsType(source, R.id.tv_from_file, "field 'tvFromFile'", SingleLineViewNew.class);
    target.etCommDesc = finder.findRequiredViewAsType(source, R.id.et_comm_desc, "field 'etCommDesc'", MultiLinesViewNew.class);
    target.tvJoinStaffNamem = finder.findRequiredViewAsType(source, R.id.tv_join_staff_namem, "field 'tvJoinStaffNamem'", SingleLineViewNew.class);
    target.tvAppFile = finder.findRequiredViewAsType(source, R.id.tv_app_file, "field 'tvAppFile'", SingleLineViewNew.class);
    target.etOtherDesc = finder.findRequiredViewAsType(source, R.id.et_other_desc, "field 'etOtherDesc'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment's view fields are null, so fragment code that touches
    // them must run only while bound.
    target.tvSalesman = null;
    target.tvFollowtime = null;
    target.tvContactType = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.tvToFile = null;
    target.tvFromFile = null;
    target.etCommDesc = null;
    target.tvJoinStaffNamem = null;
    target.tvAppFile = null;
    target.etOtherDesc = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;

    // Marks the binding as cleared, which makes the guard above reject any further unbind.
    this.target = null;
  }
}

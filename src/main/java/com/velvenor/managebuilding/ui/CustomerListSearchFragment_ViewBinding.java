/*
 * Connects the eight annotated fields of CustomerListSearchFragment to the views in its inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id as a
 * SingleLineViewNew and stores it on the target. unbind sets each field back to null and drops the
 * target, so a binding can be undone only once.
 */
package com.velvenor.managebuilding.ui;

import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerListSearchFragment_ViewBinding<T extends CustomerListSearchFragment> implements Unbinder {
  protected T target;

  public CustomerListSearchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the quoted field
    // name identifies which field failed in the error message.
    target.etCustomerName = finder.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", SingleLineViewNew.class);
    target.tvCustomerCharge = finder.findRequiredViewAsType(source, R.id.tv_customer_charge, "field 'tvCustomerCharge'", SingleLineViewNew.class);
    target.mSlvCustomerStage = finder.findRequiredViewAsType(source, R.id.slv_customer_stage, "field 'mSlvCustomerStage'", SingleLineViewNew.class);
    target.slvCustomerKind = finder.findRequiredViewAsType(source, R.id.slv_customer_kind, "field 'slvCustomerKind'", SingleLineViewNew.class);
    target.mSlvCustomerContact = finder.findRequiredViewAsType(source, R.id.et_customer_contact, "field 'mSlvCustomerContact'", SingleLineViewNew.class);
    target.mSlvCustomerRegDateBegin = finder.findRequiredViewAsType(source, R.id.et_customer_reg_date_begin, "field 'mSlvCustomerRegDateBegin'", SingleLineViewNew.class);
    target.mSlvCustomerRegDateEnd = finder.findRequiredViewAsType(source, R.id.et_customer_reg_date_end, "field 'mSlvCustomerRegDateEnd'", SingleLineViewNew.class);
    target.mSlvCustomerClassify = finder.findRequiredViewAsType(source, R.id.slv_customer_classify, "field 'mSlvCustomerClassify'", SingleLineViewNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCustomerName = null;
    target.tvCustomerCharge = null;
    target.mSlvCustomerStage = null;
    target.slvCustomerKind = null;
    target.mSlvCustomerContact = null;
    target.mSlvCustomerRegDateBegin = null;
    target.mSlvCustomerRegDateEnd = null;
    target.mSlvCustomerClassify = null;

    this.target = null;
  }
}

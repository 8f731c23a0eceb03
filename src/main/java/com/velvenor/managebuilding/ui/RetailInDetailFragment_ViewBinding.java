/*
 * Binds the views of a RetailInDetailFragment to its fields and later releases them. The
 * constructor looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target. unbind() sets every one of those fields back to null and drops the
 * target. It can run only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * The type parameter lets subclasses of the fragment reuse this binding without a cast.
 */
public class RetailInDetailFragment_ViewBinding<T extends RetailInDetailFragment> implements Unbinder {
  /**
   * Holds the fragment while bound; unbind() sets it to null and then checks it to refuse a second
   * call.
   */
  protected T target;

  /**
   * Each lookup is a required one. A view missing from the layout makes Butter Knife throw, naming
   * the field from the description string. The fragment is then left partly bound.
   */
  public RetailInDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Sixteen of the bound fields are SingleLineView rows showing the bill's details.
    target.slvMinbillno = finder.findRequiredViewAsType(source, R.id.slvMinbillno, "field 'slvMinbillno'", SingleLineView.class);
    target.slvMsupplyName = finder.findRequiredViewAsType(source, R.id.slvMsupplyName, "field 'slvMsupplyName'", SingleLineView.class);
    target.slvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slvMaterialKindName, "field 'slvMaterialKindName'", SingleLineView.class);
    target.slvStorageName = finder.findRequiredViewAsType(source, R.id.slvStorageName, "field 'slvStorageName'", SingleLineView.class);
    target.slvMinappmanName = finder.findRequiredViewAsType(source, R.id.slvMinappmanName, "field 'slvMinappmanName'", SingleLineView.class);
    target.slvMinappmanDeptName = finder.findRequiredViewAsType(source, R.id.slvMinappmanDeptName, "field 'slvMinappmanDeptName'", SingleLineView.class);
    target.slvMinappDate = finder.findRequiredViewAsType(source, R.id.slvMinappDate, "field 'slvMinappDate'", SingleLineView.class);
    target.slvMquamanName = finder.findRequiredViewAsType(source, R.id.slvMquamanName, "field 'slvMquamanName'", SingleLineView.class);
    target.slvMquaDate = finder.findRequiredViewAsType(source, R.id.slvMquaDate, "field 'slvMquaDate'", SingleLineView.class);
    target.slvInvoiceNo = finder.findRequiredViewAsType(source, R.id.slvInvoiceNo, "field 'slvInvoiceNo'", SingleLineView.class);
    target.slvMinCom = finder.findRequiredViewAsType(source, R.id.slvMinCom, "field 'slvMinCom'", SingleLineView.class);
    target.slvRemark = finder.findRequiredViewAsType(source, R.id.slvRemark, "field 'slvRemark'", SingleLineView.class);
    target.slvMinbillStatusName = finder.findRequiredViewAsType(source, R.id.slvMinbillStatusName, "field 'slvMinbillStatusName'", SingleLineView.class);
    target.slvRegStaffName = finder.findRequiredViewAsType(source, R.id.slvRegStaffName, "field 'slvRegStaffName'", SingleLineView.class);
    target.slvRegDate = finder.findRequiredViewAsType(source, R.id.slvRegDate, "field 'slvRegDate'", SingleLineView.class);
    target.slvMindealmanName = finder.findRequiredViewAsType(source, R.id.slvMindealmanName, "field 'slvMindealmanName'", SingleLineView.class);
    target.slvMindealDate = finder.findRequiredViewAsType(source, R.id.slvMindealDate, "field 'slvMindealDate'", SingleLineView.class);
    // This is the one field bound as a LinearLayout rather than a SingleLineView.
    target.llRetailIn = finder.findRequiredViewAsType(source, R.id.llRetailIn, "field 'llRetailIn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    // Guards against a second unbind, since this.target is nulled at the end.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.slvMinbillno = null;
    target.slvMsupplyName = null;
    target.slvMaterialKindName = null;
    target.slvStorageName = null;
    target.slvMinappmanName = null;
    target.slvMinappmanDeptName = null;
    target.slvMinappDate = null;
    target.slvMquamanName = null;
    target.slvMquaDate = null;
    target.slvInvoiceNo = null;
    target.slvMinCom = null;
    target.slvRemark = null;
    target.slvMinbillStatusName = null;
    target.slvRegStaffName = null;
    target.slvRegDate = null;
    target.slvMindealmanName = null;
    target.slvMindealDate = null;
    target.llRetailIn = null;
    // Clearing the reference also releases the fragment from this binding object.
    this.target = null;
  }
}

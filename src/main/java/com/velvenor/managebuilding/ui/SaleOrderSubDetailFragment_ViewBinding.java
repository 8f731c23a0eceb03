/*
 * Wires the 24 SingleLineViewNew rows of SaleOrderSubDetailFragment's detail layout to its fields
 * and clears them on unbind. The rows cover material name, type, unit and codes, ordered, shipped
 * and returned quantities, price, discount and total, delivery date and remark. They also cover
 * the tSelfinfo, dSelfinfo and taSelfinfo rows.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class SaleOrderSubDetailFragment_ViewBinding<T extends SaleOrderSubDetailFragment> implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; it is null once unbind has run.
   */
  protected T target;

  /**
   * Every lookup uses findRequiredViewAsType, so the layout must contain all 24 ids and each must
   * be a SingleLineViewNew. A missing view throws here, with the quoted field name in the message,
   * rather than leaving a null field.
   */
  public SaleOrderSubDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The first fourteen rows show the line item's own data, assigned in the same order unbind
    // clears them.
    target.slvMaterialName = finder.findRequiredViewAsType(source, R.id.slv_materialName, "field 'slvMaterialName'", SingleLineViewNew.class);
    target.slvMtype = finder.findRequiredViewAsType(source, R.id.slv_mtype, "field 'slvMtype'", SingleLineViewNew.class);
    target.slvMunit = finder.findRequiredViewAsType(source, R.id.slv_munit, "field 'slvMunit'", SingleLineViewNew.class);
    target.slvMnumber = finder.findRequiredViewAsType(source, R.id.slv_mnumber, "field 'slvMnumber'", SingleLineViewNew.class);
    target.slvShippedMnumber = finder.findRequiredViewAsType(source, R.id.slv_shippedMnumber, "field 'slvShippedMnumber'", SingleLineViewNew.class);
    target.slvReturnQuantity = finder.findRequiredViewAsType(source, R.id.slv_returnQuantity, "field 'slvReturnQuantity'", SingleLineViewNew.class);
    target.slvMprice = finder.findRequiredViewAsType(source, R.id.slv_mprice, "field 'slvMprice'", SingleLineViewNew.class);
    target.slvDiscountRate = finder.findRequiredViewAsType(source, R.id.slv_discountRate, "field 'slvDiscountRate'", SingleLineViewNew.class);
    target.slvMsumPrice = finder.findRequiredViewAsType(source, R.id.slv_msumPrice, "field 'slvMsumPrice'", SingleLineViewNew.class);
    target.slvMdelivDate = finder.findRequiredViewAsType(source, R.id.slv_mdelivDate, "field 'slvMdelivDate'", SingleLineViewNew.class);
    target.slvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'slvRemark'", SingleLineViewNew.class);
    target.slvMattypeName = finder.findRequiredViewAsType(source, R.id.slv_mattypeName, "field 'slvMattypeName'", SingleLineViewNew.class);
    target.slvMaterialCode = finder.findRequiredViewAsType(source, R.id.slv_materialCode, "field 'slvMaterialCode'", SingleLineViewNew.class);
    target.slvMaterialSelfCode = finder.findRequiredViewAsType(source, R.id.slv_materialSelfCode, "field 'slvMaterialSelfCode'", SingleLineViewNew.class);
    // Five tSelfinfo rows numbered 1 to 5 follow; adding or removing one means updating both this
    // constructor and unbind.
    target.mSlvTSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo1, "field 'mSlvTSelfinfo1'", SingleLineViewNew.class);
    target.mSlvTSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo2, "field 'mSlvTSelfinfo2'", SingleLineViewNew.class);
    target.mSlvTSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo3, "field 'mSlvTSelfinfo3'", SingleLineViewNew.class);
    target.mSlvTSelfinfo4 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo4, "field 'mSlvTSelfinfo4'", SingleLineViewNew.class);
    target.mSlvTSelfinfo5 = finder.findRequiredViewAsType(source, R.id.slv_tSelfinfo5, "field 'mSlvTSelfinfo5'", SingleLineViewNew.class);
    // Three dSelfinfo rows follow.
    target.mSlvDSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_dSelfinfo1, "field 'mSlvDSelfinfo1'", SingleLineViewNew.class);
    target.mSlvDSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_dSelfinfo2, "field 'mSlvDSelfinfo2'", SingleLineViewNew.class);
    target.mSlvDSelfinfo3 = finder.findRequiredViewAsType(source, R.id.slv_dSelfinfo3, "field 'mSlvDSelfinfo3'", SingleLineViewNew.class);
    // Two taSelfinfo rows close the list.
    target.mSlvTaSelfinfo1 = finder.findRequiredViewAsType(source, R.id.slv_taSelfinfo1, "field 'mSlvTaSelfinfo1'", SingleLineViewNew.class);
    target.mSlvTaSelfinfo2 = finder.findRequiredViewAsType(source, R.id.slv_taSelfinfo2, "field 'mSlvTaSelfinfo2'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled, so the fragment no longer holds views
    // from a destroyed layout.
    target.slvMaterialName = null;
    target.slvMtype = null;
    target.slvMunit = null;
    target.slvMnumber = null;
    target.slvShippedMnumber = null;
    target.slvReturnQuantity = null;
    target.slvMprice = null;
    target.slvDiscountRate = null;
    target.slvMsumPrice = null;
    target.slvMdelivDate = null;
    target.slvRemark = null;
    target.slvMattypeName = null;
    target.slvMaterialCode = null;
    target.slvMaterialSelfCode = null;
    target.mSlvTSelfinfo1 = null;
    target.mSlvTSelfinfo2 = null;
    target.mSlvTSelfinfo3 = null;
    target.mSlvTSelfinfo4 = null;
    target.mSlvTSelfinfo5 = null;
    target.mSlvDSelfinfo1 = null;
    target.mSlvDSelfinfo2 = null;
    target.mSlvDSelfinfo3 = null;
    target.mSlvTaSelfinfo1 = null;
    target.mSlvTaSelfinfo2 = null;

    // Clearing the target last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}

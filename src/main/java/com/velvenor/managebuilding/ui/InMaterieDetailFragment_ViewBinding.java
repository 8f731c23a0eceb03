/*
 * Connects seventeen SingleLineView fields of an InMaterieDetailFragment to the views with
 * matching ids inside a given source, and later disconnects them. The constructor does every
 * lookup at once, so the fields are usable as soon as it returns, and unbind reverses each
 * assignment. The two calls must run in that order, and unbind may run only once per binding,
 * because it clears the held target and a second call finds nothing to clear.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class InMaterieDetailFragment_ViewBinding<T extends InMaterieDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; kept so unbind can reach the same instance, and set to
   * null once unbinding has finished.
   */
  protected T target;

  public InMaterieDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the source lacks the id, or the view there is not a
    // SingleLineView, the Finder throws and the quoted field name identifies which binding failed,
    // so a layout missing any one of these ids stops the whole binding.
    target.slvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slv_materialKindName, "field 'slvMaterialKindName'", SingleLineView.class);
    target.slvMaterialName = finder.findRequiredViewAsType(source, R.id.slv_materialName, "field 'slvMaterialName'", SingleLineView.class);
    target.slvInbillCode = finder.findRequiredViewAsType(source, R.id.slv_inbillCode, "field 'slvInbillCode'", SingleLineView.class);
    target.slvMaterialSelfCode = finder.findRequiredViewAsType(source, R.id.slv_materialSelfCode, "field 'slvMaterialSelfCode'", SingleLineView.class);
    target.slvMtype = finder.findRequiredViewAsType(source, R.id.slv_mtype, "field 'slvMtype'", SingleLineView.class);
    target.slvMunit = finder.findRequiredViewAsType(source, R.id.slv_munit, "field 'slvMunit'", SingleLineView.class);
    target.slvMinPrice = finder.findRequiredViewAsType(source, R.id.slv_minPrice, "field 'slvMinPrice'", SingleLineView.class);
    target.slvInappNumber = finder.findRequiredViewAsType(source, R.id.slv_inappNumber, "field 'slvInappNumber'", SingleLineView.class);
    target.slvMinsumPrice = finder.findRequiredViewAsType(source, R.id.slv_minsumPrice, "field 'slvMinsumPrice'", SingleLineView.class);
    target.slvInbillBatch = finder.findRequiredViewAsType(source, R.id.slv_inbillBatch, "field 'slvInbillBatch'", SingleLineView.class);
    target.slvMfactoryName = finder.findRequiredViewAsType(source, R.id.slv_mfactoryName, "field 'slvMfactoryName'", SingleLineView.class);
    target.slvMprodnum = finder.findRequiredViewAsType(source, R.id.slv_mprodnum, "field 'slvMprodnum'", SingleLineView.class);
    target.slvMproddate = finder.findRequiredViewAsType(source, R.id.slv_mproddate, "field 'slvMproddate'", SingleLineView.class);
    target.slvMexpDate = finder.findRequiredViewAsType(source, R.id.slv_mexpDate, "field 'slvMexpDate'", SingleLineView.class);
    target.slvMinRecnum = finder.findRequiredViewAsType(source, R.id.slv_minRecnum, "field 'slvMinRecnum'", SingleLineView.class);
    target.slvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'slvRemark'", SingleLineView.class);
    target.slvInRelformNo = finder.findRequiredViewAsType(source, R.id.slv_inRelformNo, "field 'slvInRelformNo'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binding, so a repeated call fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to these views, so the layout can be
    // released while the fragment object lives on.
    target.slvMaterialKindName = null;
    target.slvMaterialName = null;
    target.slvInbillCode = null;
    target.slvMaterialSelfCode = null;
    target.slvMtype = null;
    target.slvMunit = null;
    target.slvMinPrice = null;
    target.slvInappNumber = null;
    target.slvMinsumPrice = null;
    target.slvInbillBatch = null;
    target.slvMfactoryName = null;
    target.slvMprodnum = null;
    target.slvMproddate = null;
    target.slvMexpDate = null;
    target.slvMinRecnum = null;
    target.slvRemark = null;
    target.slvInRelformNo = null;

    // Clearing the target last marks this binding as used up; it is what the null check above
    // tests.
    this.target = null;
  }
}

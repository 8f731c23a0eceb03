/*
 * Fills and clears the eight SingleLineViewNew fields of a StockMaterialQueryFragment. The
 * constructor looks up each view in source through the Finder by a required id and assigns it to
 * the matching field. unbind sets the same eight fields back to null and drops the target.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class StockMaterialQueryFragment_ViewBinding<T extends StockMaterialQueryFragment> implements Unbinder {
  protected T target;

  public StockMaterialQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the quoted text names the field in the Finder's error
    // when the view is missing or of another type.
    target.tvWarehouse = finder.findRequiredViewAsType(source, 2131756007, "field 'tvWarehouse'", SingleLineViewNew.class);
    target.tvStartDate = finder.findRequiredViewAsType(source, 2131756008, "field 'tvStartDate'", SingleLineViewNew.class);
    target.tvEndDate = finder.findRequiredViewAsType(source, 2131756009, "field 'tvEndDate'", SingleLineViewNew.class);
    target.etMaterialKindName = finder.findRequiredViewAsType(source, 2131756010, "field 'etMaterialKindName'", SingleLineViewNew.class);
    target.etMaterialNameLike = finder.findRequiredViewAsType(source, 2131756011, "field 'etMaterialNameLike'", SingleLineViewNew.class);
    target.tvBeginmexpDate = finder.findRequiredViewAsType(source, 2131756012, "field 'tvBeginmexpDate'", SingleLineViewNew.class);
    target.tvEndmexpDate = finder.findRequiredViewAsType(source, 2131756013, "field 'tvEndmexpDate'", SingleLineViewNew.class);
    target.etMfactoryName = finder.findRequiredViewAsType(source, 2131756014, "field 'etMfactoryName'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWarehouse = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etMaterialKindName = null;
    target.etMaterialNameLike = null;
    target.tvBeginmexpDate = null;
    target.tvEndmexpDate = null;
    target.etMfactoryName = null;

    this.target = null;
  }
}

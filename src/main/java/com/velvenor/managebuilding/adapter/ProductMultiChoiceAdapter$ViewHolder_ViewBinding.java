/*
 * Fills the three text-view fields of a product multi-choice view holder from a row view, and
 * clears them again on unbind. The stored target reference doubles as the flag that tells whether
 * the binding is still active.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProductMultiChoiceAdapter$ViewHolder_ViewBinding<T extends ProductMultiChoiceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductMultiChoiceAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view found is not a TextView.
    target.mTvListName = finder.findRequiredViewAsType(source, R.id.tv_listName, "field 'mTvListName'", TextView.class);
    target.mTvMaterialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub = finder.findRequiredViewAsType(source, R.id.tv_materialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub, "field 'mTvMaterialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub'", TextView.class);
    target.mTvMaterialNumSubMeasurementUnitSubTotalPriceSub = finder.findRequiredViewAsType(source, R.id.tv_materialNumSubMeasurementUnitSubTotalPriceSub, "field 'mTvMaterialNumSubMeasurementUnitSubTotalPriceSub'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind() nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvListName = null;
    target.mTvMaterialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub = null;
    target.mTvMaterialNumSubMeasurementUnitSubTotalPriceSub = null;

    this.target = null;
  }
}

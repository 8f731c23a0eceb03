/*
 * Looks up the material row's four text views from the source view when constructed, and nulls
 * them on unbind so the holder lets go of its views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MaterialDetailAdapter$ViewHolder_ViewBinding<T extends MaterialDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MaterialDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all four ids or binding fails here.
    target.mTvMaterialNameTypeName = finder.findRequiredViewAsType(source, R.id.tvMaterialNameTypeName, "field 'mTvMaterialNameTypeName'", TextView.class);
    target.mTvRemarkMeasurementUnitSub = finder.findRequiredViewAsType(source, R.id.tvRemarkMeasurementUnitSub, "field 'mTvRemarkMeasurementUnitSub'", TextView.class);
    target.mTvUnit = finder.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvCaigou = finder.findRequiredViewAsType(source, R.id.tvCaigou, "field 'mTvCaigou'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMaterialNameTypeName = null;
    target.mTvRemarkMeasurementUnitSub = null;
    target.mTvUnit = null;
    target.mTvCaigou = null;

    this.target = null;
  }
}

/*
 * Binds the five required SingleLineView rows of the crop-info detail layout to their fields on
 * the fragment. unbind sets them all back to null.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class LocaleWorkCropInfoSubDetailFragment_ViewBinding<T extends LocaleWorkCropInfoSubDetailFragment> implements Unbinder {
  protected T target;

  public LocaleWorkCropInfoSubDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up each row by id and type. The field name passed with it is
    // used in the failure message when the view is absent or of another type.
    target.slCropInfoTypeName = finder.findRequiredViewAsType(source, R.id.sl_cropInfoTypeName, "field 'slCropInfoTypeName'", SingleLineView.class);
    target.slCropInfoNo = finder.findRequiredViewAsType(source, R.id.sl_cropInfoNo, "field 'slCropInfoNo'", SingleLineView.class);
    target.slCropInfoNum = finder.findRequiredViewAsType(source, R.id.sl_cropInfoNum, "field 'slCropInfoNum'", SingleLineView.class);
    target.slTechnicalParam = finder.findRequiredViewAsType(source, R.id.sl_technicalParam, "field 'slTechnicalParam'", SingleLineView.class);
    target.slCropInfoMunit = finder.findRequiredViewAsType(source, R.id.sl_cropInfoMunit, "field 'slCropInfoMunit'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slCropInfoTypeName = null;
    target.slCropInfoNo = null;
    target.slCropInfoNum = null;
    target.slTechnicalParam = null;
    target.slCropInfoMunit = null;

    // Clearing the target releases the fragment and makes any further unbind call throw.
    this.target = null;
  }
}

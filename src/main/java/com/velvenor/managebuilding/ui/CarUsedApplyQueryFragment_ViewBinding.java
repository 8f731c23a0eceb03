/*
 * Fills the fragment's two date rows and its car number row from their layout ids when
 * constructed, and nulls all three in unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CarUsedApplyQueryFragment_ViewBinding<T extends CarUsedApplyQueryFragment> implements Unbinder {
  protected T target;

  public CarUsedApplyQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups raise an error naming the field when the id is absent from the layout,
    // instead of leaving the field null.
    target.tvBeginregDate = finder.findRequiredViewAsType(source, R.id.carUsed_start_Time, "field 'tvBeginregDate'", SingleLineViewNew.class);
    target.tvEndregDate = finder.findRequiredViewAsType(source, R.id.carUsed_end_Time, "field 'tvEndregDate'", SingleLineViewNew.class);
    target.etCarNumber = finder.findRequiredViewAsType(source, R.id.et_CarNumber, "field 'etCarNumber'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBeginregDate = null;
    target.tvEndregDate = null;
    target.etCarNumber = null;

    this.target = null;
  }
}

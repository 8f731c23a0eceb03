/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails at bind
 * time rather than at first use.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class LateFeeDetailFragment_ViewBinding<T extends LateFeeDetailFragment> implements Unbinder {
  protected T target;

  public LateFeeDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSlvLateFee = finder.findRequiredViewAsType(source, R.id.slv_late_fee, "field 'mSlvLateFee'", SingleLineViewNew.class);
    target.mSlvDetailBackConcept = finder.findRequiredViewAsType(source, R.id.slv_detail_back_concept, "field 'mSlvDetailBackConcept'", MultiLinesViewNew.class);
    target.mBtnConfirmLateFee = finder.findRequiredViewAsType(source, R.id.btn_confirm_late_fee, "field 'mBtnConfirmLateFee'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so calling unbind a second time throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvLateFee = null;
    target.mSlvDetailBackConcept = null;
    target.mBtnConfirmLateFee = null;

    this.target = null;
  }
}

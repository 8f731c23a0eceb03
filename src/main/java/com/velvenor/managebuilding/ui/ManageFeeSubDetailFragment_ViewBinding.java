/*
 * Fills the five bound view fields of a ManageFeeSubDetailFragment from its layout and clears them
 * again on unbind. The constructor looks up each view by id and expected type through the Finder.
 * unbind nulls those fields and drops target, so it works only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ManageFeeSubDetailFragment_ViewBinding<T extends ManageFeeSubDetailFragment> implements Unbinder {
  protected T target;

  public ManageFeeSubDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and the quoted
    // field name goes into that error message.
    target.mSlvFEEDATE = finder.findRequiredViewAsType(source, R.id.slv_FEE_DATE, "field 'mSlvFEEDATE'", SingleLineViewNew.class);
    target.mSlvFEEAMOUNT = finder.findRequiredViewAsType(source, R.id.slv_FEE_AMOUNT, "field 'mSlvFEEAMOUNT'", SingleLineViewNew.class);
    target.mSlvFILEORIGINALNAME = finder.findRequiredViewAsType(source, R.id.slv_FILE_ORIGINAL_NAME, "field 'mSlvFILEORIGINALNAME'", SingleLineViewNew.class);
    target.mSlvFEENODE = finder.findRequiredViewAsType(source, R.id.slv_FEE_NODE, "field 'mSlvFEENODE'", MultiLinesViewNew.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvFEEDATE = null;
    target.mSlvFEEAMOUNT = null;
    target.mSlvFILEORIGINALNAME = null;
    target.mSlvFEENODE = null;
    target.mLlRoot = null;

    this.target = null;
  }
}

/*
 * Assigns the five SingleLineView fields of a SealUseQueryFragment from views found by id in
 * source, and sets them back to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineView;

public class SealUseQueryFragment_ViewBinding<T extends SealUseQueryFragment> implements Unbinder {
  protected T target;

  public SealUseQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or is not a SingleLineView, and the quoted
    // field name appears in that error message.
    target.slvStartTime = finder.findRequiredViewAsType(source, 2131755962, "field 'slvStartTime'", SingleLineView.class);
    target.slvEndTime = finder.findRequiredViewAsType(source, 2131755963, "field 'slvEndTime'", SingleLineView.class);
    target.slvSealsType = finder.findRequiredViewAsType(source, 2131757719, "field 'slvSealsType'", SingleLineView.class);
    target.slvDataStatus = finder.findRequiredViewAsType(source, 2131756613, "field 'slvDataStatus'", SingleLineView.class);
    target.slvIsCarryOut = finder.findRequiredViewAsType(source, 2131757727, "field 'slvIsCarryOut'", SingleLineView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvStartTime = null;
    target.slvEndTime = null;
    target.slvSealsType = null;
    target.slvDataStatus = null;
    target.slvIsCarryOut = null;

    this.target = null;
  }
}

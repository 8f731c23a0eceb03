/*
 * Looks up the two date rows in the source view and assigns them to the fragment's fields; unbind
 * later nulls those fields and drops the target reference.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class FollowUpQueryFragment_ViewBinding<T extends com.velvenor.managebuilding.ui.FollowUpQueryFragment> implements Unbinder {
  protected T target;

  public FollowUpQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of the wrong type makes binding fail, and the quoted field name
    // goes into the error message.
    target.mSlvBeginstaffDate = finder.findRequiredViewAsType(source, R.id.slv_beginstaffDate, "field 'mSlvBeginstaffDate'", SingleLineViewNew.class);
    target.mSlvEndstaffDate = finder.findRequiredViewAsType(source, R.id.slv_endstaffDate, "field 'mSlvEndstaffDate'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvBeginstaffDate = null;
    target.mSlvEndstaffDate = null;

    this.target = null;
  }
}

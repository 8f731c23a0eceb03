/*
 * Fills PlayBackFragment's start-time and end-time SingleLineViewNew fields from the views with
 * matching ids, and clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlayBackFragment_ViewBinding<T extends PlayBackFragment> implements Unbinder {
  protected T target;

  public PlayBackFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails with an error naming this field if the id is absent from source or its view is not a
    // SingleLineViewNew.
    target.mSlvBackStartTime = finder.findRequiredViewAsType(source, R.id.slvBackStartTime, "field 'mSlvBackStartTime'", SingleLineViewNew.class);
    target.mSlvBackEndTime = finder.findRequiredViewAsType(source, R.id.slvBackEndTime, "field 'mSlvBackEndTime'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, any second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvBackStartTime = null;
    target.mSlvBackEndTime = null;

    this.target = null;
  }
}

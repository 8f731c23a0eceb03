/*
 * Binds LaborerJoinDialogFragment's mTvServiceEvents as a required TextView from the inflated
 * dialog view and nulls it on unbind. A missing view fails at bind time, and a second unbind
 * throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LaborerJoinDialogFragment_ViewBinding<T extends LaborerJoinDialogFragment> implements Unbinder {
  protected T target;

  public LaborerJoinDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.mTvServiceEvents = finder.findRequiredViewAsType(source, 2131755979, "field 'mTvServiceEvents'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvServiceEvents = null;

    this.target = null;
  }
}

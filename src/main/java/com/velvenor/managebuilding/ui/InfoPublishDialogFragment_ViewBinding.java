/*
 * Binds the one TextView field of an InfoPublishDialogFragment through the Finder and nulls it on
 * unbind; the cleared target makes a second unbind throw IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class InfoPublishDialogFragment_ViewBinding<T extends InfoPublishDialogFragment> implements Unbinder {
  protected T target;

  public InfoPublishDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup: a missing or mistyped view fails here.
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

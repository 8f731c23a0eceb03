/*
 * Looks up tvContent1 in the source when constructed and clears it on unbind. A second unbind
 * throws because target is already null.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ShouldGatherListAdapter_ViewBinding<T extends ShouldGatherListAdapter> implements Unbinder {
  protected T target;

  public ShouldGatherListAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if the source has no TextView with this id.
    target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent1 = null;

    this.target = null;
  }
}

/*
 * Looks up the project, remark and acceptance-date text views of OnGoingProjectAdapter.ViewHolder
 * by id in source, and throws if any of them is missing or of another type. unbind nulls the three
 * fields and the held target. Any call to unbind after the first one throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class OnGoingProjectAdapter$ViewHolder_ViewBinding<T extends OnGoingProjectAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills, kept until unbind clears it.
   */
  protected T target;

  public OnGoingProjectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvProject = finder.findRequiredViewAsType(source, 2131755572, "field 'tvProject'", TextView.class);
    target.mTvRemark = finder.findRequiredViewAsType(source, 2131755573, "field 'mTvRemark'", TextView.class);
    target.mTvAcceptanceDate = finder.findRequiredViewAsType(source, 2131755574, "field 'mTvAcceptanceDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProject = null;
    target.mTvRemark = null;
    target.mTvAcceptanceDate = null;

    this.target = null;
  }
}

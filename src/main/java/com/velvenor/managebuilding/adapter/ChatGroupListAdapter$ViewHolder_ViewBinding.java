/*
 * Looks up the two TextViews a chat group row needs and stores them on the holder. unbind nulls
 * those fields again, so the holder stops referencing the row's views.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ChatGroupListAdapter$ViewHolder_ViewBinding<T extends ChatGroupListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChatGroupListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not a
    // TextView, so the row layout must contain both ids.
    target.tvGroupName = finder.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvHintNumber = finder.findRequiredViewAsType(source, R.id.tvHintNumber, "field 'tvHintNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroupName = null;
    target.tvHintNumber = null;

    this.target = null;
  }
}

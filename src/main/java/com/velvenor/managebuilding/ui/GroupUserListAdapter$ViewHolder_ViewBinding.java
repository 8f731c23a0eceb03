/*
 * Looks up the tv_group_name TextView in the source and stores it in the holder's tvGroupName,
 * failing if that view is absent; unbind clears that field and the held target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class GroupUserListAdapter$ViewHolder_ViewBinding<T extends GroupUserListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GroupUserListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvGroupName = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroupName = null;

    this.target = null;
  }
}

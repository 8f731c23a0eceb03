/*
 * Creates the binding that fills a GroupUserListAdapter.ViewHolder's text field from the given
 * source and returns it as that holder's Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupUserListAdapter$ViewHolder_ViewBinder implements ViewBinder<GroupUserListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GroupUserListAdapter.ViewHolder target, Object source) {
    return new GroupUserListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

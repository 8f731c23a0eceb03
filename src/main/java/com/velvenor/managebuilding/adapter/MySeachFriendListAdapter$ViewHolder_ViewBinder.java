/*
 * Implements ButterKnife's ViewBinder for the friend search row holder by creating the matching
 * ViewHolder_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySeachFriendListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MySeachFriendListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySeachFriendListAdapter.ViewHolder target, Object source) {
    return new MySeachFriendListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

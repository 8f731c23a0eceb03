/*
 * Provides the binding hook for MyFriendListAdapter's row holder: bind wraps target, finder and
 * source in a binding object that fills the holder's fields and is returned as the Unbinder that
 * clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFriendListAdapter$ViewHolder_ViewBinder implements ViewBinder<MyFriendListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyFriendListAdapter.ViewHolder target, Object source) {
    return new MyFriendListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects MyCircleMembersListAdapter.ViewHolder to its binding. bind returns a new
 * MyCircleMembersListAdapter$ViewHolder_ViewBinding, which fills the holder's six view fields and
 * clears them on unbind.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCircleMembersListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MyCircleMembersListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyCircleMembersListAdapter.ViewHolder target, Object source)
  {
    return new MyCircleMembersListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

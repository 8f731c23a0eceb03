/*
 * Connects MonitorListAdapter.ViewHolder to its binding. bind builds a
 * MonitorListAdapter$ViewHolder_ViewBinding, which assigns the holder's fields at once and later
 * clears them as the returned Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonitorListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MonitorListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MonitorListAdapter.ViewHolder target, Object source)
  {
    return new MonitorListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

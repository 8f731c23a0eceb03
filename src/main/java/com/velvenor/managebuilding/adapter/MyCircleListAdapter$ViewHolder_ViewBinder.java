/*
 * Connects MyCircleListAdapter.ViewHolder to its binding. bind returns a new
 * MyCircleListAdapter$ViewHolder_ViewBinding, which sets the holder's six view fields and clears
 * them in unbind.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCircleListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MyCircleListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyCircleListAdapter.ViewHolder target, Object source)
  {
    return new MyCircleListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

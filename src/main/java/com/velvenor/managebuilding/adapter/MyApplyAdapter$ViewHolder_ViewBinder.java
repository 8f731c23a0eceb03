/*
 * Connects MyApplyAdapter.ViewHolder to its binding. bind returns a new
 * MyApplyAdapter$ViewHolder_ViewBinding, which fills the holder's fields and later clears them
 * through unbind.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyApplyAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MyApplyAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyApplyAdapter.ViewHolder target, Object source)
  {
    return new MyApplyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

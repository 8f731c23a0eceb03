/*
 * Gives ButterKnife the entry point for the lease-actual row holder; bind returns a binding that
 * fills four text views and can clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseActualAdapter$ViewHolder_ViewBinder
  implements ViewBinder<LeaseActualAdapter.ViewHolder>
{
  public Unbinder bind(Finder finder, LeaseActualAdapter.ViewHolder target, Object source)
  {
    return new LeaseActualAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

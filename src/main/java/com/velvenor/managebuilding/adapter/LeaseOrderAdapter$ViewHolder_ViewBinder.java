/*
 * Gives ButterKnife the entry point for the lease-order row holder; bind returns a binding that
 * fills four text views and a logo image.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseOrderAdapter$ViewHolder_ViewBinder
  implements ViewBinder<LeaseOrderAdapter.ViewHolder>
{
  public Unbinder bind(Finder finder, LeaseOrderAdapter.ViewHolder target, Object source)
  {
    return new LeaseOrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

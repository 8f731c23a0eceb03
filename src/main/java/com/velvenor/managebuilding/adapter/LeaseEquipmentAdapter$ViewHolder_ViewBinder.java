/*
 * Gives ButterKnife the entry point for the leased-equipment row holder; bind returns a binding
 * that fills four text views and can clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseEquipmentAdapter$ViewHolder_ViewBinder
  implements ViewBinder<LeaseEquipmentAdapter.ViewHolder>
{
  public Unbinder bind(Finder finder, LeaseEquipmentAdapter.ViewHolder target, Object source)
  {
    return new LeaseEquipmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

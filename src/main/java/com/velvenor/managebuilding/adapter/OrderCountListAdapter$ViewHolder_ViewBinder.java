/*
 * Connects ButterKnife to the OrderCountListAdapter row holder: bind passes the finder, the holder
 * and the source view to a new ViewBinding, which fills the holder's eighteen views and serves as
 * the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCountListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<OrderCountListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, OrderCountListAdapter.ViewHolder target, Object source)
  {
    return new OrderCountListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

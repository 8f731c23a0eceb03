/*
 * Connects ButterKnife to the OrderBackAdapter row holder: bind passes the finder, the holder and
 * the source view to a new ViewBinding, which fills the holder's views and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBackAdapter$ViewHolder_ViewBinder
  implements ViewBinder<OrderBackAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, OrderBackAdapter.ViewHolder target, Object source)
  {
    return new OrderBackAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

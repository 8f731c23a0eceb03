/*
 * Lets ButterKnife bind a DeliveryAdapter row holder by creating the binding that fills its five
 * view fields and can later clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliveryAdapter$ViewHolder_ViewBinder implements ViewBinder<DeliveryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DeliveryAdapter.ViewHolder target, Object source) {
    return new DeliveryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

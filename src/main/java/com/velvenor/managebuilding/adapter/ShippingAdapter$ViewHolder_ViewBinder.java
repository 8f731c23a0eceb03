/*
 * Connects ShippingAdapter.ViewHolder to its view lookups: bind returns a new
 * ShippingAdapter$ViewHolder_ViewBinding, built from the holder, the Finder and the source view,
 * as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAdapter$ViewHolder_ViewBinder implements ViewBinder<ShippingAdapter.ViewHolder> {
   @Override
   public Unbinder bind(Finder finder, ShippingAdapter.ViewHolder target, Object source) {
      return new ShippingAdapter$ViewHolder_ViewBinding<>(target, finder, source);
   }
}

/*
 * Connects ShopMessageAdapter.ViewHolder to its view lookups: bind returns a new
 * ShopMessageAdapter$ViewHolder_ViewBinding, built from the holder, the Finder and the source
 * view, as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopMessageAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopMessageAdapter.ViewHolder> {
   @Override
   public Unbinder bind(Finder finder, ShopMessageAdapter.ViewHolder target, Object source) {
      return new ShopMessageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
   }
}

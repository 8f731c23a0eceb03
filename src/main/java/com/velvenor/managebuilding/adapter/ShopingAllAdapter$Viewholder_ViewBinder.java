/*
 * Connects ShopingAllAdapter.Viewholder to its view lookups: bind returns a new
 * ShopingAllAdapter$Viewholder_ViewBinding, built from the holder, the Finder and the source view,
 * as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopingAllAdapter$Viewholder_ViewBinder implements ViewBinder<ShopingAllAdapter.Viewholder> {
   @Override
   public Unbinder bind(Finder finder, ShopingAllAdapter.Viewholder target, Object source) {
      return new ShopingAllAdapter$Viewholder_ViewBinding<>(target, finder, source);
   }
}

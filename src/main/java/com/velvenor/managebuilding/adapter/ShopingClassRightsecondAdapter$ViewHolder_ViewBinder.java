/*
 * Connects ShopingClassRightsecondAdapter.ViewHolder to its view lookups: bind returns a new
 * ShopingClassRightsecondAdapter$ViewHolder_ViewBinding, built from the holder, the Finder and the
 * source view, as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopingClassRightsecondAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopingClassRightsecondAdapter.ViewHolder> {
   @Override
   public Unbinder bind(Finder finder, ShopingClassRightsecondAdapter.ViewHolder target, Object source) {
      return new ShopingClassRightsecondAdapter$ViewHolder_ViewBinding<>(target, finder, source);
   }
}

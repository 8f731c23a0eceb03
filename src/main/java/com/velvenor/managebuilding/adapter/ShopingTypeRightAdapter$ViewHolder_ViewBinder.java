/*
 * ButterKnife binder for the right adapter's row holder: bind hands the holder and source to a new
 * binding that fills its icon and name views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopingTypeRightAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopingTypeRightAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopingTypeRightAdapter.ViewHolder target, Object source) {
    return new ShopingTypeRightAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

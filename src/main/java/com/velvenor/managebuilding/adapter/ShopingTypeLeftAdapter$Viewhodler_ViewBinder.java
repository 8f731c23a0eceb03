/*
 * ButterKnife binder for the left adapter's row holder: bind wraps the holder and source in a new
 * binding that looks up and keeps its view.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopingTypeLeftAdapter$Viewhodler_ViewBinder implements ViewBinder<ShopingTypeLeftAdapter.Viewhodler> {
  @Override
  public Unbinder bind(Finder finder, ShopingTypeLeftAdapter.Viewhodler target, Object source) {
    return new ShopingTypeLeftAdapter$Viewhodler_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a ShoppingFragment_ViewBinding for the given fragment; the Unbinder it returns
 * later clears the bound view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingFragment_ViewBinder implements ViewBinder<ShoppingFragment> {
  @Override
  public Unbinder bind(Finder finder, final ShoppingFragment target, Object source) {
    return new ShoppingFragment_ViewBinding<>(target, finder, source);
  }
}

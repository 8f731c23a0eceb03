/*
 * Links StockMaterialQueryFragment to its view binding: bind creates a
 * StockMaterialQueryFragment_ViewBinding that fills the target's view fields from source and
 * returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMaterialQueryFragment_ViewBinder implements ViewBinder<StockMaterialQueryFragment> {
  @Override
  public Unbinder bind(final Finder finder, final StockMaterialQueryFragment target, Object source
  ) {
    return new StockMaterialQueryFragment_ViewBinding<>(target, finder, source);
  }
}

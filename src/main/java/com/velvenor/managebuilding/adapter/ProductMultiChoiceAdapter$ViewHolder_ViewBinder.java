/*
 * Binder that the view-binding library calls for a product multi-choice view holder; it only
 * creates the binding object, which fills the holder's views and later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMultiChoiceAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductMultiChoiceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductMultiChoiceAdapter.ViewHolder target, Object source) {
    return new ProductMultiChoiceAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

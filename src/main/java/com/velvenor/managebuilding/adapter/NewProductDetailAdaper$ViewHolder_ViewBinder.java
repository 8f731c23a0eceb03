/*
 * Connects ButterKnife's lookup to NewProductDetailAdaper.ViewHolder: bind passes target, finder
 * and source to a new binding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductDetailAdaper$ViewHolder_ViewBinder implements ViewBinder<NewProductDetailAdaper.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewProductDetailAdaper.ViewHolder target, Object source) {
    return new NewProductDetailAdaper$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

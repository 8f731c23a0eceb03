/*
 * ButterKnife binder for the sign adapter's row holder: bind hands the holder and source to a new
 * binding that fills its five views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDeliveryAdapter$ViewHolder_ViewBinder implements ViewBinder<SignDeliveryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SignDeliveryAdapter.ViewHolder target, Object source) {
    return new SignDeliveryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

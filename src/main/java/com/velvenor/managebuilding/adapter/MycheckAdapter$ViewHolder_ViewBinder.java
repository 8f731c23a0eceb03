/*
 * Connects ButterKnife's lookup to MycheckAdapter.ViewHolder: bind passes target, finder and
 * source to a new binding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MycheckAdapter$ViewHolder_ViewBinder implements ViewBinder<MycheckAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MycheckAdapter.ViewHolder target, Object source) {
    return new MycheckAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

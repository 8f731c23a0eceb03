/*
 * Connects PicsGridAdapter.ViewHolder to ButterKnife. bind passes the finder, holder and source
 * view to a new binding object, which is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicsGridAdapter$ViewHolder_ViewBinder implements ViewBinder<PicsGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PicsGridAdapter.ViewHolder target, Object source) {
    return new PicsGridAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

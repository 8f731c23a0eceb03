/*
 * Implements ButterKnife's ViewBinder for GuideCenterAdapter's ViewHolder: bind passes the holder,
 * finder and source to a new ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideCenterAdapter$ViewHolder_ViewBinder implements ViewBinder<GuideCenterAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuideCenterAdapter.ViewHolder target, Object source) {
    return new GuideCenterAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

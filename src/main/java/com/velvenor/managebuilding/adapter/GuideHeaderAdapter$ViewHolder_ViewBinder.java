/*
 * Implements ButterKnife's ViewBinder for GuideHeaderAdapter's ViewHolder: bind passes the holder,
 * finder and source to a new ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideHeaderAdapter$ViewHolder_ViewBinder implements ViewBinder<GuideHeaderAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuideHeaderAdapter.ViewHolder target, Object source) {
    return new GuideHeaderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for GuideBottomAdapter's ViewHolder: bind passes the holder,
 * finder and source to a new ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideBottomAdapter$ViewHolder_ViewBinder implements ViewBinder<GuideBottomAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuideBottomAdapter.ViewHolder target, Object source) {
    return new GuideBottomAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

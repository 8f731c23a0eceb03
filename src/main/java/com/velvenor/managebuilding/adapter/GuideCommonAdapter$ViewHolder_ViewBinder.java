/*
 * Implements ButterKnife's ViewBinder for GuideCommonAdapter's ViewHolder: bind passes the holder,
 * finder and source to a new ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideCommonAdapter$ViewHolder_ViewBinder implements ViewBinder<GuideCommonAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GuideCommonAdapter.ViewHolder target, Object source) {
    return new GuideCommonAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

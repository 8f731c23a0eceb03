/*
 * ButterKnife binder for CPlayerActivity: bind builds a CPlayerActivity_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CPlayerActivity_ViewBinder implements ViewBinder<CPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, CPlayerActivity target, Object source) {
    return new CPlayerActivity_ViewBinding<>(target, finder, source);
  }
}

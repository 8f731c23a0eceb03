/*
 * Lets ButterKnife bind SplashBanneFragment by creating a SplashBanneFragment_ViewBinding for the
 * given target, finder and source view.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashBanneFragment_ViewBinder implements ViewBinder<SplashBanneFragment> {
  @Override
  public Unbinder bind(Finder finder, SplashBanneFragment target, Object source) {
    return new SplashBanneFragment_ViewBinding<>(target, finder, source);
  }
}

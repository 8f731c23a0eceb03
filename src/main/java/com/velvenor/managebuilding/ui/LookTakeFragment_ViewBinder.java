/*
 * Creates a LookTakeFragment_ViewBinding for the given target and source, which binds its views
 * and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookTakeFragment_ViewBinder
  implements ViewBinder<LookTakeFragment> {
  @Override
  public Unbinder bind(Finder finder, LookTakeFragment target, Object source) {
    return new LookTakeFragment_ViewBinding<>(target, finder, source);
  }
}

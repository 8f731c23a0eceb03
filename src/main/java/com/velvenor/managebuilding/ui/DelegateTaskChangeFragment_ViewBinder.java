/*
 * Lets ButterKnife bind DelegateTaskChangeFragment: bind creates the ViewBinding that fills the
 * four view fields and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DelegateTaskChangeFragment_ViewBinder implements ViewBinder<DelegateTaskChangeFragment> {
  @Override
  public Unbinder bind(Finder finder, DelegateTaskChangeFragment target, Object source) {
    return new DelegateTaskChangeFragment_ViewBinding<>(target, finder, source);
  }
}

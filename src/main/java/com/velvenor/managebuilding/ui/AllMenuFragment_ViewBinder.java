/*
 * Links AllMenuFragment to ButterKnife: bind wraps the target and the view source in a new
 * AllMenuFragment_ViewBinding, which does the lookup.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllMenuFragment_ViewBinder implements ViewBinder<AllMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, AllMenuFragment target, Object source) {
    return new AllMenuFragment_ViewBinding<>(target, finder, source);
  }
}

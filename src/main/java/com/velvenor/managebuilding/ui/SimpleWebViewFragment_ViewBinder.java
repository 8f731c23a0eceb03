/*
 * Lets ButterKnife bind SimpleWebViewFragment by creating a SimpleWebViewFragment_ViewBinding for
 * the given target, finder and source view.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleWebViewFragment_ViewBinder implements ViewBinder<SimpleWebViewFragment> {
  @Override
  public Unbinder bind(Finder finder, SimpleWebViewFragment target, Object source) {
    return new SimpleWebViewFragment_ViewBinding<>(target, finder, source);
  }
}

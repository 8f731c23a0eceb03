/*
 * Creates a RetailInDetailFragment_ViewBinding that binds a RetailInDetailFragment's views, using
 * the given finder on the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetailInDetailFragment_ViewBinder implements ViewBinder<RetailInDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, RetailInDetailFragment target, Object source) {
    return new RetailInDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hooks CheckOutNewListFragment into ButterKnife: bind creates a
 * CheckOutNewListFragment_ViewBinding that fills the fragment's view fields from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutNewListFragment_ViewBinder implements ViewBinder<CheckOutNewListFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckOutNewListFragment target, Object source) {
    return new CheckOutNewListFragment_ViewBinding<>(target, finder, source);
  }
}

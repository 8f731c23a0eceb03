/*
 * Butter Knife view binder for the detail fragment; bind returns a new
 * OrderBackMaterieDetailFragment_ViewBinding made from the target, finder and source as its
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBackMaterieDetailFragment_ViewBinder implements ViewBinder<OrderBackMaterieDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final OrderBackMaterieDetailFragment target, Object source) {
    return new OrderBackMaterieDetailFragment_ViewBinding<>(target, finder, source);
  }
}

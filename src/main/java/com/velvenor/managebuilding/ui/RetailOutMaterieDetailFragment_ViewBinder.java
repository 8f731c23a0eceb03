/*
 * Butter Knife binder for RetailOutMaterieDetailFragment: bind builds a
 * RetailOutMaterieDetailFragment_ViewBinding from the target, finder and source, and returns it as
 * the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetailOutMaterieDetailFragment_ViewBinder implements ViewBinder<RetailOutMaterieDetailFragment> {
  @Override public Unbinder bind(Finder finder, RetailOutMaterieDetailFragment target, Object source) {
    return new RetailOutMaterieDetailFragment_ViewBinding<>(target, finder, source);
  }
}

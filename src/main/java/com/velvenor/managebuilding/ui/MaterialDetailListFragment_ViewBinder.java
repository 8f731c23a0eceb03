/*
 * ButterKnife entry point that creates a MaterialDetailListFragment_ViewBinding to bind the
 * fragment's views from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialDetailListFragment_ViewBinder implements ViewBinder<MaterialDetailListFragment> {
  @Override
  public Unbinder bind(Finder finder, MaterialDetailListFragment target, Object source) {
    return new MaterialDetailListFragment_ViewBinding<>(target, finder, source);
  }
}

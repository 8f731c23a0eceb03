/*
 * Creates a PlaneDetailFragment_ViewBinding that looks up the views of a PlaneDetailFragment.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaneDetailFragment_ViewBinder implements ViewBinder<PlaneDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PlaneDetailFragment target, Object source) {
    return new PlaneDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for OfficeSupplyDetailFragment. bind hands the target, Finder and
 * source to a new OfficeSupplyDetailFragment_ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** @noinspection ALL*/
public final class OfficeSupplyDetailFragment_ViewBinder
  implements ViewBinder<OfficeSupplyDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, OfficeSupplyDetailFragment target, Object source) {return new OfficeSupplyDetailFragment_ViewBinding<>(target, finder, source);
  }
}

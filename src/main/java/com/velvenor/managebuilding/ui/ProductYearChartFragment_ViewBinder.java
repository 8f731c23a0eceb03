/*
 * Butter Knife binder that, for a given ProductYearChartFragment, returns a new
 * ProductYearChartFragment_ViewBinding to look up its views from the source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductYearChartFragment_ViewBinder implements ViewBinder<ProductYearChartFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductYearChartFragment target, Object source) {
    return new ProductYearChartFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets Butter Knife bind a ProductMonthChartFragment by returning a
 * ProductMonthChartFragment_ViewBinding built from the given target, finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMonthChartFragment_ViewBinder implements ViewBinder<ProductMonthChartFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductMonthChartFragment target, Object source) {
    return new ProductMonthChartFragment_ViewBinding<>(target, finder, source);
  }
}

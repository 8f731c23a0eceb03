/*
 * Builds the view binding for a SaleContractYearChartFragment, passing the finder, target and
 * source straight through. The returned Unbinder is what later clears the bound views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleContractYearChartFragment_ViewBinder implements ViewBinder<SaleContractYearChartFragment> {
  @Override
  public Unbinder bind(final Finder finder, final SaleContractYearChartFragment target, Object source) {
    return new SaleContractYearChartFragment_ViewBinding<>(target, finder, source);
  }
}

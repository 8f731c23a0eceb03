/*
 * Extends the base chart binding so it also looks up mChart and mChart2 for
 * ExpensesChartYearFragment and clears them on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;

public class ExpensesChartYearFragment_ViewBinding<T extends ExpensesChartYearFragment> extends BaseChartFragment_ViewBinding<T> {
  public ExpensesChartYearFragment_ViewBinding(T target, Finder finder, Object source) {
    // The superclass binds its own views and stores target before the chart fields are set.
    super(target, finder, source);

    target.mChart = finder.findRequiredViewAsType(source, 2131756300, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, 2131756301, "field 'mChart2'", BarChart.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind, so the two chart fields can still be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.mChart = null;
    target.mChart2 = null;
  }
}

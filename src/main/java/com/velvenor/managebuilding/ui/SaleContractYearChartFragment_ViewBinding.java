/*
 * Binds the year fragment's two BarChart views after the base binding has run, and sets them back
 * to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;

public class SaleContractYearChartFragment_ViewBinding<T extends SaleContractYearChartFragment> extends BaseChartFragment_ViewBinding<T> {
  public SaleContractYearChartFragment_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first, so inherited views are bound before this class's charts.
    super(target, finder, source);

    // Each lookup casts the found view to BarChart, and the description string names the field in
    // the lookup's failure message.
    target.mChart = finder.findRequiredViewAsType(source, 2131756300, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, 2131756301, "field 'mChart2'", BarChart.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() runs, and this local is what the two
    // chart fields are cleared through.
    T target = this.target;
    super.unbind();

    target.mChart = null;
    target.mChart2 = null;
  }
}

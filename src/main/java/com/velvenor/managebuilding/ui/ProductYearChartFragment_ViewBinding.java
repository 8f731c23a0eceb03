/*
 * Runs the base chart binding first, then looks up chart and chart2 as required BarChart views on
 * the fragment. unbind lets the base binding unbind and then sets both chart fields back to null.
 */
package com.velvenor.managebuilding.ui;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.velvenor.managebuilding.R;

public class ProductYearChartFragment_ViewBinding<T extends ProductYearChartFragment> extends BaseChartFragment_ViewBinding<T> {
  public ProductYearChartFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, R.id.chart2, "field 'mChart2'", BarChart.class);
  }

  @Override
  public void unbind() {
    ProductYearChartFragment target = this.target;
    super.unbind();

    target.mChart = null;
    target.mChart2 = null;
  }
}

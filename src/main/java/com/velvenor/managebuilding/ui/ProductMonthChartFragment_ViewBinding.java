/*
 * Runs the BaseChartFragment binding first, then finds the two BarChart views by id in the source
 * and assigns them to mChart and mChart2. findRequiredViewAsType fails when a view is missing or
 * has another type. unbind calls the base unbind and then sets both fields back to null.
 */
package com.velvenor.managebuilding.ui;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.velvenor.managebuilding.R;

public class ProductMonthChartFragment_ViewBinding<T extends ProductMonthChartFragment> extends BaseChartFragment_ViewBinding<T> {
  public ProductMonthChartFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, R.id.chart2, "field 'mChart2'", BarChart.class);
  }

  @Override
  public void unbind() {
    ProductMonthChartFragment target = this.target;

    super.unbind();

    target.mChart = null;
    target.mChart2 = null;
  }
}

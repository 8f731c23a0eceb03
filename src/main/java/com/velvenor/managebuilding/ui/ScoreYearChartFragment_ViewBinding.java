/*
 * Binds the two BarChart fields from the chart and chart2 views once the parent binding has run.
 * unbind clears them after the parent's unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.velvenor.managebuilding.R;

public class ScoreYearChartFragment_ViewBinding<T extends ScoreYearChartFragment> extends BaseChartFragment_ViewBinding<T> {
  public ScoreYearChartFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the layout lacks this id or the view is not a BarChart.
    target.mChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, R.id.chart2, "field 'mChart2'", BarChart.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local before super.unbind() runs and is used afterwards to clear
    // both chart fields.
    T target = this.target;

    super.unbind();

    target.mChart = null;
    target.mChart2 = null;
  }
}

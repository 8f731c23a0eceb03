/*
 * Binds the two bar charts of StorageMonthChartFragment on top of the base chart fragment binding.
 * Both are set up in the constructor and cleared in unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.velvenor.managebuilding.R;

public class StorageMonthChartFragment_ViewBinding<T extends StorageMonthChartFragment> extends BaseChartFragment_ViewBinding<T> {
  public StorageMonthChartFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each view with the given id must exist and be a BarChart, or the lookup fails; the quoted
    // field name is used in that failure message.
    target.mChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, R.id.chart2, "field 'mChart2'", BarChart.class);
  }

  @Override
  public void unbind() {
    StorageMonthChartFragment target = (StorageMonthChartFragment) this.target;

    // The base bindings are released before this class clears its own two chart fields.
    super.unbind();

    target.mChart = null;
    target.mChart2 = null;
  }
}

/*
 * Assigns a BaseChartFragment's five view fields by looking each one up by resource id in the
 * source, and clears them again on unbind. The binding holds the target until unbind, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class BaseChartFragment_ViewBinding<T extends BaseChartFragment> implements Unbinder {
  protected T target;

  public BaseChartFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mSlvYear = finder.findRequiredViewAsType(source, 2131756296, "field 'mSlvYear'", SingleLineViewNew.class);
    target.mChart = finder.findRequiredViewAsType(source, 2131756300, "field 'mChart'", BarChart.class);
    target.mChart2 = finder.findRequiredViewAsType(source, 2131756301, "field 'mChart2'", BarChart.class);
    target.mTvTitle1 = finder.findRequiredViewAsType(source, 2131755642, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = finder.findRequiredViewAsType(source, 2131755674, "field 'mTvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlvYear = null;
    target.mChart = null;
    target.mChart2 = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;

    this.target = null;
  }
}

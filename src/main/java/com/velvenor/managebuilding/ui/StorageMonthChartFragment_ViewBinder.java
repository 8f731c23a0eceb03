/*
 * ButterKnife binder for StorageMonthChartFragment: it creates a
 * StorageMonthChartFragment_ViewBinding, which finds the views and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorageMonthChartFragment_ViewBinder implements ViewBinder<StorageMonthChartFragment> {
  @Override
  public Unbinder bind(Finder finder, StorageMonthChartFragment target, Object source) {
    return new StorageMonthChartFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder for StorageYearChartFragment: it creates a
 * StorageYearChartFragment_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StorageYearChartFragment_ViewBinder implements ViewBinder<StorageYearChartFragment> {
  @Override
  public Unbinder bind(Finder finder, StorageYearChartFragment target, Object source) {
    return new StorageYearChartFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds, through the single bind method, the object that attaches the query fragment's views to
 * its fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerContactStatisticsQueryFragment_ViewBinder implements ViewBinder<CustomerContactStatisticsQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerContactStatisticsQueryFragment target, Object source) {
    return new CustomerContactStatisticsQueryFragment_ViewBinding<>(target, finder, source);
  }
}

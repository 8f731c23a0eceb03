/*
 * Lets butterknife bind a BusinessRecordDetailFragment by passing the finder, fragment and source
 * to a new BusinessRecordDetailFragment_ViewBinding, returned as its Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessRecordDetailFragment_ViewBinder implements ViewBinder<BusinessRecordDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, BusinessRecordDetailFragment target, Object source) {
    return new BusinessRecordDetailFragment_ViewBinding<>(target, finder, source);
  }
}

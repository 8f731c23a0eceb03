/*
 * ButterKnife looks this class up for LeaseOrderDetailFragment; bind only constructs the
 * fragment's matching ViewBinding, which does the view lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseOrderDetailFragment_ViewBinder implements ViewBinder<LeaseOrderDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LeaseOrderDetailFragment target, Object source) {
    return new LeaseOrderDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Factory that ButterKnife calls to bind a LateFeeDetailFragment; it only builds the matching
 * binding, which does the view lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LateFeeDetailFragment_ViewBinder implements ViewBinder<LateFeeDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LateFeeDetailFragment target, Object source) {
    return new LateFeeDetailFragment_ViewBinding<>(target, finder, source);
  }
}

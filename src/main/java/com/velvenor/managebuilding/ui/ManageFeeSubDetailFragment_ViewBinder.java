/*
 * Links ButterKnife's binder lookup to ManageFeeSubDetailFragment by creating a
 * ManageFeeSubDetailFragment_ViewBinding for the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManageFeeSubDetailFragment_ViewBinder implements ViewBinder<ManageFeeSubDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ManageFeeSubDetailFragment fragment, Object source) {
    return new ManageFeeSubDetailFragment_ViewBinding<>(fragment, finder, source);
  }
}

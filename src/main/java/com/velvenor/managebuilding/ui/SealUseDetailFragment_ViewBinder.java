/*
 * Gives ButterKnife a binder that creates a SealUseDetailFragment_ViewBinding for a fragment and
 * its view source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealUseDetailFragment_ViewBinder implements ViewBinder<SealUseDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, SealUseDetailFragment target, Object source) {
    return new SealUseDetailFragment_ViewBinding<>(target, finder, source);
  }
}

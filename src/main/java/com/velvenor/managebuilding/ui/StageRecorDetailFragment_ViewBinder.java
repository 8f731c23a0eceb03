/*
 * Gives ButterKnife a binder for StageRecorDetailFragment that builds a
 * StageRecorDetailFragment_ViewBinding from the target, finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageRecorDetailFragment_ViewBinder implements ViewBinder<StageRecorDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, StageRecorDetailFragment target, Object source) {
    return new StageRecorDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind the query fragment's views by returning a new
 * StageRecorCountQueryFragment_ViewBinding built from the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageRecorCountQueryFragment_ViewBinder implements ViewBinder<StageRecorCountQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, StageRecorCountQueryFragment target, Object source) {
    return new StageRecorCountQueryFragment_ViewBinding<>(target, finder, source);
  }
}

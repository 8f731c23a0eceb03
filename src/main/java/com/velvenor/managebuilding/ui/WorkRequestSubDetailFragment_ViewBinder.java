/*
 * Gives ButterKnife a ViewBinder for WorkRequestSubDetailFragment; each bind call creates a
 * WorkRequestSubDetailFragment_ViewBinding that fills the fragment's view fields from the source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkRequestSubDetailFragment_ViewBinder implements ViewBinder<WorkRequestSubDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkRequestSubDetailFragment target, Object source) {
    return new WorkRequestSubDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a factory that, for a given fragment and view source, creates a
 * GrainCardListFragment_ViewBinding that fills the fragment's bound fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrainCardListFragment_ViewBinder implements ViewBinder<GrainCardListFragment> {
  @Override
  public Unbinder bind(Finder finder, GrainCardListFragment target, Object source) {
    return new GrainCardListFragment_ViewBinding<>(target, finder, source);
  }
}

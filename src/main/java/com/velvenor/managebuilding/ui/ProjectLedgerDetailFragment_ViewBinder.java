/*
 * Connects ProjectLedgerDetailFragment to ButterKnife: bind returns a
 * ProjectLedgerDetailFragment_ViewBinding, which fills the fragment's views from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectLedgerDetailFragment_ViewBinder implements ViewBinder<ProjectLedgerDetailFragment> {
  @Override public Unbinder bind(Finder finder, ProjectLedgerDetailFragment target, Object source) {
    return new ProjectLedgerDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies ButterKnife with the ProjectLedgerQueryFragment_ViewBinding that fills the fragment's
 * bound row fields from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectLedgerQueryFragment_ViewBinder implements ViewBinder<ProjectLedgerQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectLedgerQueryFragment target, Object source) {
    return new ProjectLedgerQueryFragment_ViewBinding<>(target, finder, source);
  }
}

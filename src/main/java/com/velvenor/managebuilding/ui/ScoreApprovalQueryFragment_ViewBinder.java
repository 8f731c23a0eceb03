/*
 * Lets ButterKnife bind the query fragment's views by creating a
 * ScoreApprovalQueryFragment_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreApprovalQueryFragment_ViewBinder
    implements ViewBinder<ScoreApprovalQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ScoreApprovalQueryFragment target, Object source) {
    return new ScoreApprovalQueryFragment_ViewBinding<>(target, finder, source);
  }
}

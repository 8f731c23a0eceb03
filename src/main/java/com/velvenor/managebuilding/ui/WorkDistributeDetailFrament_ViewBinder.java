/*
 * Gives ButterKnife a binder for WorkDistributeDetailFrament: bind creates the matching
 * ViewBinding, which fills the fragment's six view fields and can clear them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkDistributeDetailFrament_ViewBinder implements ViewBinder<WorkDistributeDetailFrament> {
  @Override
  public Unbinder bind(Finder finder, WorkDistributeDetailFrament target, Object source) {
    return new WorkDistributeDetailFrament_ViewBinding<>(target,finder, source);
  }
}

/*
 * Butter Knife binder for PProjectLedgerDetailFragment: bind wraps the target, finder and source
 * in a new PProjectLedgerDetailFragment_ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PProjectLedgerDetailFragment_ViewBinder implements ViewBinder<PProjectLedgerDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PProjectLedgerDetailFragment target, Object source) {
    return new PProjectLedgerDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a MoneyApplyDialogFragment_ViewBinding for a target and source; the returned Unbinder
 * clears those view fields later.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyApplyDialogFragment_ViewBinder implements ViewBinder<MoneyApplyDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, MoneyApplyDialogFragment target, Object source) {
    return new MoneyApplyDialogFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Wraps a new InvestJoinDialogFragment_ViewBinding, built from the finder, target and source, and
 * returns it as the Unbinder for that binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestJoinDialogFragment_ViewBinder implements ViewBinder<InvestJoinDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, InvestJoinDialogFragment target, Object source) {
    return new InvestJoinDialogFragment_ViewBinding<>(target, finder, source);
  }
}

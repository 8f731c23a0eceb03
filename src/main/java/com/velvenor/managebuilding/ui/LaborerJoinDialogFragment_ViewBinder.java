/*
 * Gives ButterKnife a factory that binds the dialog's single view field by building a
 * LaborerJoinDialogFragment_ViewBinding for the source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaborerJoinDialogFragment_ViewBinder implements ViewBinder<LaborerJoinDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, LaborerJoinDialogFragment target, Object source) {
    return new LaborerJoinDialogFragment_ViewBinding<>(target, finder, source);
  }
}

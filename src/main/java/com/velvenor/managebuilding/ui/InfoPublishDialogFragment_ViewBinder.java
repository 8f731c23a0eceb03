/*
 * Creates the InfoPublishDialogFragment_ViewBinding for a target and source, returning it as the
 * Unbinder that later clears the bound field.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoPublishDialogFragment_ViewBinder implements ViewBinder<InfoPublishDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, InfoPublishDialogFragment target, Object source) {
    return new InfoPublishDialogFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for ColorTagDialogFragment. bind returns a
 * ColorTagDialogFragment_ViewBinding that fills the fragment's view fields from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ColorTagDialogFragment_ViewBinder implements ViewBinder<ColorTagDialogFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ColorTagDialogFragment target, Object source) {
    return new ColorTagDialogFragment_ViewBinding<>(target, finder, source);
  }
}

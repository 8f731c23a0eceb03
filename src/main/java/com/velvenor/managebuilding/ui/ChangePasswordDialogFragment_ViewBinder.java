/*
 * Creates the Butter Knife binding that fills ChangePasswordDialogFragment's view fields from the
 * given source view and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChangePasswordDialogFragment_ViewBinder implements ViewBinder<ChangePasswordDialogFragment> {
  @Override public Unbinder bind(Finder finder, ChangePasswordDialogFragment target, Object source) {
    return new ChangePasswordDialogFragment_ViewBinding<>(target, finder, source);
  }
}

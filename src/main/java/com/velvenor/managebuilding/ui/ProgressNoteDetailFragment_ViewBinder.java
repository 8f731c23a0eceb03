/*
 * Butter Knife binder for ProgressNoteDetailFragment. bind passes the target, finder and source to
 * ProgressNoteDetailFragment_ViewBinding and returns that object as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProgressNoteDetailFragment_ViewBinder implements ViewBinder<ProgressNoteDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProgressNoteDetailFragment target, Object source) {
    return new ProgressNoteDetailFragment_ViewBinding<>(target, finder, source);
  }
}

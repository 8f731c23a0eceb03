/*
 * Connects Butter Knife to ProjectDocumentDetailFragment. bind builds a
 * ProjectDocumentDetailFragment_ViewBinding, which does the view lookups, and returns it as the
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProjectDocumentDetailFragment_ViewBinder implements ViewBinder<ProjectDocumentDetailFragment> {
  @Override public Unbinder bind(Finder finder, final ProjectDocumentDetailFragment target, Object source) {
    return new ProjectDocumentDetailFragment_ViewBinding<>(target, finder, source);
  }
}

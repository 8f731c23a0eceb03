/*
 * Creates the binding object that fills the header views of ProjectInfoMenuFragment from the given
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProjectInfoMenuFragment_ViewBinder implements ViewBinder<ProjectInfoMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectInfoMenuFragment target, Object source) {
    return new ProjectInfoMenuFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the binding object that fills the form rows of ProjectInvestQueryFragment from the given
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProjectInvestQueryFragment_ViewBinder implements ViewBinder<ProjectInvestQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectInvestQueryFragment target, Object source) {
    return new ProjectInvestQueryFragment_ViewBinding<>(target, finder, source);
  }
}

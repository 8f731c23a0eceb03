/*
 * Butter Knife factory for the compare list fragment: bind hands the finder, fragment and source
 * view to ProjectCompareListFragment_ViewBinding, which does the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProjectCompareListFragment_ViewBinder implements ViewBinder<ProjectCompareListFragment> {
  @Override public Unbinder bind(Finder finder, ProjectCompareListFragment target, Object source) {
    return new ProjectCompareListFragment_ViewBinding<>(target, finder, source);
  }
}

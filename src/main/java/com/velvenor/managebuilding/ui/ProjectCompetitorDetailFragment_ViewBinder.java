/*
 * Butter Knife factory for the competitor detail fragment; bind builds a
 * ProjectCompetitorDetailFragment_ViewBinding that looks up the fields in the source view.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProjectCompetitorDetailFragment_ViewBinder implements ViewBinder<ProjectCompetitorDetailFragment> {
  @Override public Unbinder bind(Finder finder, ProjectCompetitorDetailFragment target, Object source) {
    return new ProjectCompetitorDetailFragment_ViewBinding<>(target, finder, source);
  }
}

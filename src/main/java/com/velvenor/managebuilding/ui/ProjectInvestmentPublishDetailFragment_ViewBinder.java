/*
 * Connects the fragment to ButterKnife: bind returns a
 * ProjectInvestmentPublishDetailFragment_ViewBinding, which fills the fragment's view fields from
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInvestmentPublishDetailFragment_ViewBinder implements ViewBinder<ProjectInvestmentPublishDetailFragment> {
  @Override public Unbinder bind(Finder finder, ProjectInvestmentPublishDetailFragment target, Object source) {
    return new ProjectInvestmentPublishDetailFragment_ViewBinding<>(target, finder, source);
  }
}

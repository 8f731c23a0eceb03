/*
 * Gives ButterKnife the binding for the review list fragment: bind creates a
 * ProjectDiaryReviewListFragment_ViewBinding that fills the target's header view fields from the
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDiaryReviewListFragment_ViewBinder implements ViewBinder<ProjectDiaryReviewListFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectDiaryReviewListFragment target, Object source) {
        return new ProjectDiaryReviewListFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * Gives ButterKnife the list fragment's binding: bind wraps target and source in a new
 * ProjectRecruitmentPublishListFragment_ViewBinding, which performs the lookup and is returned as
 * the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectRecruitmentPublishListFragment_ViewBinder implements ViewBinder<ProjectRecruitmentPublishListFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectRecruitmentPublishListFragment target, Object source) {
        return new ProjectRecruitmentPublishListFragment_ViewBinding<>(target, finder, source);
    }
}

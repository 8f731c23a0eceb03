/*
 * Gives ButterKnife the binding for the picture pager fragment: bind creates a
 * ProjectDiaryPicturePagerFragment_ViewBinding that fills the target's view fields from the source
 * view.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDiaryPicturePagerFragment_ViewBinder implements ViewBinder<ProjectDiaryPicturePagerFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectDiaryPicturePagerFragment target, Object source) {
        return new ProjectDiaryPicturePagerFragment_ViewBinding<>(target, finder, source);
    }
}

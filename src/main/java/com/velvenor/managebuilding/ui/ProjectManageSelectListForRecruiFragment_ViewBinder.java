/*
 * Connects ButterKnife to ProjectManageSelectListForRecruiFragment_ViewBinding: bind builds one,
 * which does the view lookups in its constructor and is returned as the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * View注入类
 */
public final class ProjectManageSelectListForRecruiFragment_ViewBinder implements ViewBinder<ProjectManageSelectListForRecruiFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectManageSelectListForRecruiFragment target, Object source) {
        return new ProjectManageSelectListForRecruiFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * Connects ButterKnife to ProjectManageSelectListFragment_ViewBinding: bind builds one, which does
 * the lookups in its constructor and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * View注入类
 */
public final class ProjectManageSelectListFragment_ViewBinder implements ViewBinder<ProjectManageSelectListFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectManageSelectListFragment target, Object source) {
        return new ProjectManageSelectListFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * Creates the binding for a ProjectFeeBudgetDirectFragment, whose constructor fills all eight view
 * fields at once and whose unbind clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeBudgetDirectFragment_ViewBinder implements ViewBinder<ProjectFeeBudgetDirectFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectFeeBudgetDirectFragment target, Object source) {
        return new ProjectFeeBudgetDirectFragment_ViewBinding<>(target, finder, source);
    }
}

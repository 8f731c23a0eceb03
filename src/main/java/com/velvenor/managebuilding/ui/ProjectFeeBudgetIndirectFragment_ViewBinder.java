/*
 * Creates the binding for a ProjectFeeBudgetIndirectFragment; its constructor fills the seven view
 * fields and its unbind clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeBudgetIndirectFragment_ViewBinder implements ViewBinder<ProjectFeeBudgetIndirectFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectFeeBudgetIndirectFragment target, Object source) {
        return new ProjectFeeBudgetIndirectFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * bind creates a ProjectFeeBudgetSubFragment_ViewBinding, which does every view lookup, and
 * returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeBudgetSubFragment_ViewBinder implements ViewBinder<ProjectFeeBudgetSubFragment>
{
    @Override
    public Unbinder bind(Finder finder, ProjectFeeBudgetSubFragment target, Object source)
    {
        return new ProjectFeeBudgetSubFragment_ViewBinding<>(target, finder, source);
    }
}

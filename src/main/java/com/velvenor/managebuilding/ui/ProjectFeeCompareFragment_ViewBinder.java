/*
 * bind creates a ProjectFeeCompareFragment_ViewBinding, which does every view lookup, and returns
 * it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeCompareFragment_ViewBinder implements ViewBinder<ProjectFeeCompareFragment>
{
    @Override
    public Unbinder bind(Finder finder, ProjectFeeCompareFragment target, Object source)
    {
        return new ProjectFeeCompareFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * Creates the binding object for a ProjectFeeActualListFragment; the binding's constructor fills
 * the fragment's view field at once, and the returned Unbinder clears it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeActualListFragment_ViewBinder implements ViewBinder<ProjectFeeActualListFragment> {
    @Override
    public Unbinder bind(Finder finder, ProjectFeeActualListFragment target, Object source) {
        return new ProjectFeeActualListFragment_ViewBinding<>(target, finder, source);
    }
}

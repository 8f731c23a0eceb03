/*
 * Implements ButterKnife's ViewBinder for WorkSummaryDetailFragment by returning a new
 * WorkSummaryDetailFragment_ViewBinding that finds the views in the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkSummaryDetailFragment_ViewBinder implements ViewBinder<com.velvenor.managebuilding.ui.WorkSummaryDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, com.velvenor.managebuilding.ui.WorkSummaryDetailFragment target, Object source) {
        return new WorkSummaryDetailFragment_ViewBinding<>(target, finder, source);
    }
}

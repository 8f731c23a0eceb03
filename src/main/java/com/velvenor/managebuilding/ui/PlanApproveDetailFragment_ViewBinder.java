/*
 * Creates the binding that fills PlanApproveDetailFragment's attachment row from the source; that
 * binding is returned as the Unbinder that clears it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanApproveDetailFragment_ViewBinder implements ViewBinder<PlanApproveDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, PlanApproveDetailFragment target, Object source) {
        return new PlanApproveDetailFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * Creates a PlanManageAddFragment_ViewBinding for the given fragment and view source, and returns
 * it as the Unbinder that later clears the bindings.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanManageAddFragment_ViewBinder implements ViewBinder<PlanManageAddFragment> {
    @Override
    public Unbinder bind(Finder finder, PlanManageAddFragment target, Object source) {
        return new PlanManageAddFragment_ViewBinding(target, finder, source);
    }
}

/*
 * Creates the binding that fills a PlanProgressDetailFragment's view fields from a source and
 * returns it as the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanProgressDetailFragment_ViewBinder implements ViewBinder<PlanProgressDetailFragment>
{
    @Override
    public Unbinder bind(Finder finder, PlanProgressDetailFragment target, Object source)
    {
        return new PlanProgressDetailFragment_ViewBinding<>(target, finder, source);
    }
}

/*
 * Creates the binding object for a ProblemBackListAdapter.ViewHolder, which fills its five
 * TextView fields from the source through the Finder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProblemBackListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProblemBackListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProblemBackListAdapter.ViewHolder target, Object source) {
        return new ProblemBackListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}

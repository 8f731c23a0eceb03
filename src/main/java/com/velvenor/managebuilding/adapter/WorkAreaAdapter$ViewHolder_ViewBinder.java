/*
 * Builds the binding for a WorkAreaAdapter row holder. bind passes the finder, holder and source
 * view to a new WorkAreaAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkAreaAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkAreaAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, WorkAreaAdapter.ViewHolder target, Object source) {
        return new WorkAreaAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}

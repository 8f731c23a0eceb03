/*
 * Creates the view binding for a StageRegistListAdapter row holder: bind passes the holder and its
 * source view to a new StageRegistListAdapter$ViewHolder_ViewBinding, which does the lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageRegistListAdapter$ViewHolder_ViewBinder implements ViewBinder<StageRegistListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, StageRegistListAdapter.ViewHolder target, Object source) {
        return new StageRegistListAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}

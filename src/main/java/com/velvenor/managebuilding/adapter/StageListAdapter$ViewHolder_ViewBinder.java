/*
 * Creates the view binding for a StageListAdapter row holder: bind passes the holder and its
 * source view to a new StageListAdapter$ViewHolder_ViewBinding, whose constructor does every
 * lookup.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageListAdapter$ViewHolder_ViewBinder implements ViewBinder<StageListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, StageListAdapter.ViewHolder target, Object source) {
        return new StageListAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}

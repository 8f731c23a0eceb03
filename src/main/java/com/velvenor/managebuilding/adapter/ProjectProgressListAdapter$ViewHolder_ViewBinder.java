package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binding object that fills this holder's view fields from source.
 */
public final class ProjectProgressListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProgressListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProgressListAdapter.ViewHolder target, Object source) {
        return new ProjectProgressListAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}

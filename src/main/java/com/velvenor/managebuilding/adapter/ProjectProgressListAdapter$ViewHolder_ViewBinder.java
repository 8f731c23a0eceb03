package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binding object that fills this holder's view fields from obj.
 */
public final class ProjectProgressListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProgressListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProgressListAdapter.ViewHolder viewHolder, Object obj) {
        return new ProjectProgressListAdapter$ViewHolder_ViewBinding(viewHolder, finder, obj);
    }
}

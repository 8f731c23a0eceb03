package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binding object that fills this holder's view fields from obj.
 */
public final class ProjectProcessBillAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProcessBillAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProcessBillAdapter.ViewHolder viewHolder, Object obj) {
        return new ProjectProcessBillAdapter$ViewHolder_ViewBinding(viewHolder, finder, obj);
    }
}

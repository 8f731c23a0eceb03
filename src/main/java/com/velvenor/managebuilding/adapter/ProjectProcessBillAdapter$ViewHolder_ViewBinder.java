package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binding object that fills this holder's view fields from source.
 */
public final class ProjectProcessBillAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProcessBillAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProcessBillAdapter.ViewHolder target, Object source) {
        return new ProjectProcessBillAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}

package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binding object that fills this holder's view fields from obj.
 */
public final class ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProcessMultiChoiceAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProcessMultiChoiceAdapter.ViewHolder viewHolder, Object obj) {
        return new ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinding(viewHolder, finder, obj);
    }
}

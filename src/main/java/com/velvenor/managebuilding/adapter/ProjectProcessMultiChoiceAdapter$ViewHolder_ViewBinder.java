package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binding object that fills this holder's view fields from source.
 */
public final class ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProcessMultiChoiceAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProcessMultiChoiceAdapter.ViewHolder target, Object source) {
        return new ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}

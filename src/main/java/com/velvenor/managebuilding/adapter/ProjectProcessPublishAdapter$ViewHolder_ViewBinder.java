/*
 * Gives ButterKnife a binder for publish-row holders: bind builds a ViewBinding that finds the
 * holder's views in source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectProcessPublishAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProcessPublishAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProjectProcessPublishAdapter.ViewHolder target, Object source) {
        return new ProjectProcessPublishAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}

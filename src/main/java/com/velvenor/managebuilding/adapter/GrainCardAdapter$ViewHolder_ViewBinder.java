/*
 * Supplies the ButterKnife binder for the grain card row holder by returning a new binding for the
 * given holder and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrainCardAdapter$ViewHolder_ViewBinder implements ViewBinder<GrainCardAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, GrainCardAdapter.ViewHolder target, Object source) {
        return new GrainCardAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}

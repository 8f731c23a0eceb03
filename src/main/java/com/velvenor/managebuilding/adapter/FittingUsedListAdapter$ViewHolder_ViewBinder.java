/*
 * Supplies the ButterKnife binder for the fitting-used row holder by returning a new binding for
 * the given holder and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FittingUsedListAdapter$ViewHolder_ViewBinder implements ViewBinder<FittingUsedListAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, FittingUsedListAdapter.ViewHolder target, Object source) {
        return new FittingUsedListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}

/*
 * Supplies ButterKnife with a binding for HomeProjectAdapter.ViewHolder: bind returns a new
 * HomeProjectAdapter$ViewHolder_ViewBinding, which fills the holder's views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeProjectAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeProjectAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, HomeProjectAdapter.ViewHolder target, Object source) {
        return new HomeProjectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
